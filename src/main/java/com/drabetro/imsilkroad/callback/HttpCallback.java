package com.drabetro.imsilkroad.callback;

public interface HttpCallback {
    void onSuccess(String result);

    void onFailure(String error);

    void onHeader(String code,String header);
}
