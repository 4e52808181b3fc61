/*
 * Saves a record by posting the caller's map through ApiClient.getInstance() and reports the
 * outcome to a ReplyView. onSuccess and onError both call a_2.d() and then, if the view is set,
 * showMessage followed by showLoading; onFailure calls showLoading and passes the exception text
 * to showReplyResult.
 */
package com.drabetro.imsilkroad.ui.presenter.detail;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.action.view.ReplyView;
import com.drabetro.imsilkroad.util.ApiClient;

import info.wangchen.simplehud.a_2;

import java.util.Map;

public class RecordFormPresenter extends BasePresenter<ReplyView> {

    public void saveRecord(Context context, String url, Map<String, String> params, Boolean showLoading) {
        ApiClient.getInstance().requestPost(context, url, params, showLoading, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // a_2.d() runs before the null check, so it is called even when no view is set;
                // onFailure does not call it.
                a_2.d();
                if (view != null) {
                    view.showMessage(result);
                    view.showLoading();
                }
            }

            @Override
            public void onError(String error) {
                a_2.d();
                if (view != null) {
                    view.showMessage(error);
                    view.showLoading();
                }
            }

            @Override
            public void onFailure(String exception, String response) {
                if (view != null) {
                    view.showLoading();
                    view.showReplyResult(exception);
                }
            }
        });
    }
}
