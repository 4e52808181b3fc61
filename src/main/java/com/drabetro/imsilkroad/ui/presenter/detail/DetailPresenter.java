/*
 * Posts a request through ApiClient.getInstance() and reports the outcome to a FavoriteView,
 * skipping all view calls while the inherited view field is null. onSuccess and onError show the
 * text with showMessage and then call showLoading.
 */
package com.drabetro.imsilkroad.ui.presenter.detail;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.action.view.FavoriteView;
import com.drabetro.imsilkroad.util.ApiClient;

import java.util.Map;

public class DetailPresenter extends BasePresenter<FavoriteView> {
    public void fetchDetail(Context context, String url, Map<String, String> params, Boolean showLoading) {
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
                    // On onFailure the order flips: showLoading is called first, then the
                    // exception text goes to showFavoriteResult.
                    view.showLoading();
                    view.showFavoriteResult(exception);
                }
            }
        });
    }
}
