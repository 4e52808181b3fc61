/*
 * Builds POST requests either with a single typeid parameter or with no parameter map, sends them
 * through ApiClient.getInstance() and reports results to a TypeView after null-checking the
 * inherited view field. Both methods show onSuccess and onError text with showMessage followed by
 * showLoading; their onFailure paths call no showLoading and go to showTypedData or showData
 * instead.
 */
package com.drabetro.imsilkroad.ui.presenter.core;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.view.core.TypeView;
import com.drabetro.imsilkroad.util.ApiClient;

import java.util.HashMap;

public class TypePresenter extends BasePresenter<TypeView> {

    public void loadByType(Context context, String url, String type, Boolean showLoading) {
        // A fresh map holding only the typeid key is built on every call, so callers cannot add
        // other fields; a null type is stored as a null value, which HashMap permits.
        HashMap<String, String> params = new HashMap<>();
        params.put("typeid", type);
        ApiClient.getInstance().requestPost(context, url, params, showLoading, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (view != null) {

                    view.showMessage(result);
                    view.showLoading();
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.showMessage(error);
                    view.showLoading();
                }
            }

            @Override
            public void onFailure(String exception, String response) {
                if (view != null) {
                    // type is the method argument captured by the callback, so the view learns
                    // which request failed, e.g. type "5" yields showTypedData("5", exception).
                    view.showTypedData(type, exception);
                }
            }
        });
    }

    public void loadAll(Context context, String url, Boolean showLoading) {
        ApiClient.getInstance().requestPost(context, url, null, showLoading, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (view != null) {

                    view.showMessage(result);
                    view.showLoading();
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.showMessage(error);
                    view.showLoading();
                }
            }

            @Override
            public void onFailure(String exception, String response) {
                if (view != null) {
                    view.showData(exception);
                }
            }
        });
    }
}
