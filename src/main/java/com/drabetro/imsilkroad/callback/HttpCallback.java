package com.drabetro.imsilkroad.callback;

// ApiClient calls onSuccess(data, msg), onError(error) and onFailure(error); the callbacks implement the same
// three under other names, so each default hands on to the next name.
public interface HttpCallback {
    /**
     * A single-argument onSuccess ends at onFail unless overridden.
     */
    default void onSuccess(String result) { onFail(result); }

    /**
     * Goes through onSuccess(String), so it also lands on onFail by default.
     */
    default void onFailure(String error) { onSuccess(error); }

    default void onHeader(String code,String header) {}

    /**
     * Same route as onFailure: onSuccess(String), then onFail.
     */
    default void onError(String error) { onSuccess(error); }

    default void onFail(String error) {}

    default void onStart(String message) {}

    default void onCancel(String message) {}

    /**
     * The two-argument chain runs onFailure, onError, onResponse, then onSuccessWithDetail.
     * Overriding any link stops forwarding past it.
     */
    default void onSuccess(String data, String msg) { onFailure(data, msg); }

    default void onFailure(String data, String msg) { onError(data, msg); }

    default void onError(String data, String msg) { onResponse(data, msg); }

    default void onResponse(String data, String msg) { onSuccessWithDetail(data, msg); }

    default void onSuccessWithDetail(String data, String msg) {}
}
