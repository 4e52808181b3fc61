/*
 * Issues requests through the shared ApiClient for a MembershipCenterView and forwards each reply
 * to it. Three methods POST to a caller-given URL, with or without a parameter map; the fourth
 * hands a key to ApiClient's uploadAvatar. In all four, success data and error messages go to
 * showMessage after a null check on the view. The methods differ mainly in which view method the
 * failure path calls.
 */
package com.drabetro.imsilkroad.ui.mine.presenter;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.mine.view.MembershipCenterView;
import com.drabetro.imsilkroad.util.ApiClient;

import java.util.Map;

public class MineCouponPresenter extends BasePresenter<MembershipCenterView> {

    /**
     * Posts with no parameters and passes the failure code to showUserName.
     */
    public void requestSimple(Context context, String url, Boolean dialog) {
        // Null is passed as the parameter map here and in requestAlternate.
        ApiClient.getInstance().requestPost(context, url, null, dialog, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                // The view field comes from BasePresenter and may be null, so each callback checks
                // it before use.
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
                    view.showUserName(code);
                }
            }
        });
    }

    /**
     * Same request as requestSimple, but the failure code goes to showError3 instead.
     */
    public void requestAlternate(Context context, String url, Boolean dialog) {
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
                    view.showError3(code);
                }
            }
        });
    }

    /**
     * Sends the caller's parameter map; on failure the view only receives hideLoading.
     */
    public void requestWithParams(Context context, String url, Map<String, String> params, Boolean dialog) {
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
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * Takes no context or URL: ApiClient's uploadAvatar receives only the key and the dialog flag,
     * and the failure code goes to showCardInfo.
     */
    public void requestByKey(String key, Boolean dialog) {
        ApiClient.getInstance().uploadAvatar(key, dialog, new HttpCallback() {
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
                    view.showCardInfo(code);
                }
            }
        });
    }

}
