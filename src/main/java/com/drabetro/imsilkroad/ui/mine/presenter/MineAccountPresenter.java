/*
 * Sends POST requests through the shared ApiClient and routes each outcome to the attached
 * MembershipView. Both methods pass the context, URL and dialog flag straight through. They differ
 * only in whether a parameter map is sent and in which view method receives the failure code.
 * Success data and error messages both go to showMessage, and each callback first checks that the
 * view is not null.
 */
package com.drabetro.imsilkroad.ui.mine.presenter;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.mine.view.MembershipView;
import com.drabetro.imsilkroad.util.ApiClient;

import java.util.Map;

public class MineAccountPresenter extends BasePresenter<MembershipView> {

    /**
     * Sends the caller's map as request parameters; on failure only the code reaches the view,
     * through showToast.
     */
    public void loadWithParams(Context context, String url, Map<String, String> params, Boolean dialog) {
        ApiClient.getInstance().requestPost(context, url, params, dialog, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (view != null) {
                    view.showMessage(data);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.showMessage(message);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (view != null) {
                    view.showToast(code);
                }
            }
        });
    }

    public void loadWithoutParams(Context context, String url, Boolean dialog) {
        // Passes null instead of a parameter map.
        ApiClient.getInstance().requestPost(context, url, null, dialog, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if (view != null) {
                    view.showMessage(data);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.showMessage(message);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (view != null) {
                    view.showMessage6(code);
                }
            }
        });
    }

}
