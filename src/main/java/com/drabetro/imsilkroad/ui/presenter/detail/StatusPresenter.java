/*
 * Posts status changes through ApiClient.getInstance() and reports each outcome to a CollectView,
 * skipping the view while the inherited view field is null. In both methods onSuccess and onError
 * show the text with showMessage and then call showLoading, and onFailure calls showLoading first.
 * updateStatus builds its own one-entry map, while submitStatus sends the caller's map as given.
 */
package com.drabetro.imsilkroad.ui.presenter.detail;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.action.view.CollectView;
import com.drabetro.imsilkroad.util.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class StatusPresenter extends BasePresenter<CollectView> {
    public void updateStatus(Context context, String url, int status, Boolean showLoading) {
        HashMap<String, String> params = new HashMap<>();
        // The int is sent as its decimal text under the key status, e.g. 1 becomes "1" and -2
        // becomes "-2"; the map holds no other entries.
        params.put("status", String.valueOf(status));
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
                    view.showLoading();
                    // The onFailure text goes to showCollectError here but to showCollectResult in
                    // submitStatus.
                    view.showCollectError(exception);
                }
            }
        });
    }

    public void submitStatus(Context context, String url, Map<String, String> params, Boolean showLoading) {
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
                    view.showLoading();
                    view.showCollectResult(exception);
                }
            }
        });
    }
}
