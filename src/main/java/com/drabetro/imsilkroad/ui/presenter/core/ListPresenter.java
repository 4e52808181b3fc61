/*
 * Posts list requests through ApiClient.getInstance() and hands each callback outcome to a
 * ListView, skipping the view whenever the inherited view field is null. fetchList only shows
 * text, sending onFailure to showNotice, while submitList adds a showLoading call to every outcome
 * and sends the onFailure text to showMessage4.
 */
package com.drabetro.imsilkroad.ui.presenter.core;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.view.core.ListView;
import com.drabetro.imsilkroad.util.ApiClient;

import java.util.Map;

public class ListPresenter extends BasePresenter<ListView> {

    /**
     * The params map and showLoading flag go to requestPost exactly as the caller passed them.
     */
    public void fetchList(Context context, String url, Map<String, String> params, Boolean showLoading) {
        ApiClient.getInstance().requestPost(context, url, params, showLoading, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (view != null) {
                    view.showMessage(result);
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.showMessage(error);
                }
            }

            @Override
            public void onFailure(String exception, String response) {
                // onFailure reports through showNotice only; no outcome of fetchList calls
                // showLoading.
                if (view != null) {
                    view.showNotice(exception);
                }
            }
        });
    }

    public void submitList(Context context, String url, Map<String, String> params, Boolean showLoading) {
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
                // showLoading runs before showMessage4 here, the reverse of the order used in
                // onSuccess and onError.
                if (view != null) {
                    view.showLoading();
                    view.showMessage4(exception);
                }
            }
        });
    }
}
