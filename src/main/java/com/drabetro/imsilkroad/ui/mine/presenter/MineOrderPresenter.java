/*
 * Posts payment-related requests for a PaymentView and routes the replies to it. fetchWithParams
 * sends a caller-built map, while fetchById builds a one-entry map itself. Both show success data
 * and error messages through showMessage and differ in how failures reach the view.
 */
package com.drabetro.imsilkroad.ui.mine.presenter;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.mine.view.PaymentView;
import com.drabetro.imsilkroad.util.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class MineOrderPresenter extends BasePresenter<PaymentView> {

    /**
     * Each path calls showLoading; on failure it runs before the code is passed to onPaySuccess.
     */
    public void fetchWithParams(Context context, String url, Map<String, String> params, Boolean dialog) {
        ApiClient.getInstance().requestPost(context, url, params, dialog, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                view.showMessage(data);
                view.showLoading();
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
                view.showLoading();
            }

            @Override
            public void onFailure(String code, String message) {
                view.showLoading();
                view.onPaySuccess(code);
            }
        });
    }

    /**
     * payType is final so the callback can capture it and hand it back with the code through
     * onPayFailure.
     */
    public void fetchById(Context context, final int payType, String url, String id, Boolean dialog) {
        // For an id of "7" the request parameters become {id=7}.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        ApiClient.getInstance().requestPost(context, url, params, dialog, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                view.showMessage(data);
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
            }

            @Override
            public void onFailure(String code, String message) {
                view.onPayFailure(payType, code);
            }
        });
    }

}
