/*
 * Presenter base that holds one MvpView between attachView and detachView. requestData posts a
 * request through the shared ApiClient and sends the outcome back to that view. Each callback
 * checks for a null view, so a reply that arrives after detachView is dropped.
 */
package com.drabetro.imsilkroad.base.mvp;

import android.content.Context;

import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.util.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class BasePresenter<T extends MvpView> implements MvpPresenter<T> {
    protected T view;

    @Override
    public void detachView() {
        // Cleared so callbacks that arrive later find no view and do nothing.
        this.view = null;
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }


    /**
     * Sends a POST to url with two form fields, type and id, and passes loading through to
     * ApiClient. The text from success and from failure both go to showMessage, and an error's
     * result goes to showError.
     */
    public void requestData(Context ctx, String url, String type, String id, Boolean loading) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("id", id);
        ApiClient.getInstance().requestPost(ctx, url, params, loading, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (view != null) {
                    view.showMessage(result);
                }
            }

            @Override
            public void onFailure(String result) {
                if (view != null) {
                    view.showMessage(result);
                }
            }

            @Override
            public void onError(String result, String msg) {
                if (view != null) {
                    view.showError(result);
                }
            }
        });

    }
}
