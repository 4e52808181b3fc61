/*
 * Posts requests for a TipsView and hands the replies to it. fetchRecords reports every outcome
 * and also calls showLoading on each path. fetchItemWithParams tags its failure with a
 * caller-supplied integer.
 */
package com.drabetro.imsilkroad.ui.mine.presenter;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.mine.view.TipsView;
import com.drabetro.imsilkroad.util.ApiClient;

import java.util.Map;

public class MineHistoryPresenter extends BasePresenter<TipsView> {

    /**
     * On success and error the text is shown before showLoading runs; on failure showLoading comes
     * first, then showTips gets the code.
     */
    public void fetchRecords(Context context, String url, Map<String, String> params, Boolean dialog) {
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
                view.showTips(code);
            }
        });
    }

    /**
     * The int is declared final so the anonymous callback can capture it. On failure,
     * showTipsWithCode receives it together with the first failure argument, so the view gets back
     * the value the caller passed.
     */
    public void fetchItemWithParams(Context context, final int code, String url, Map<String, String> params, Boolean dialog) {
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
            public void onFailure(String msg, String message) {
                view.showTipsWithCode(code, msg);
            }
        });
    }

}
