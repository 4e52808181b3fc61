/*
 * Four POST helpers for a DiscoveryDetailView. They go through ApiClient and differ only in the
 * body parameters and in which view method gets the success string: showContent, showTitle,
 * showDate or showImage. In all four, failures and errors go to showMessage, the data argument of
 * onSuccess is ignored, and view calls are skipped when view is null.
 */
package com.drabetro.imsilkroad.ui.consult.presenter;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.discovery.view.DiscoveryDetailView;
import com.drabetro.imsilkroad.util.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class ReporterInfoPresenter extends BasePresenter<DiscoveryDetailView> {

    /**
     * Sends no parameters, so the query must be encoded in url. The success string goes to
     * showContent.
     */
    public void loadData(Context context, String url,Boolean showProgress){
        ApiClient.getInstance().requestPost(context, url, null, showProgress, new HttpCallback() {
                    @Override
                    public void onFailure(String msg) {
                        if (view!=null){
                            view.showMessage(msg);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (view!=null){
                            view.showMessage(msg);
                        }
                    }

                    @Override
                    public void onSuccess(String success, String data) {
                        if (view!=null){
                            view.showContent(success);
                        }
                    }
                });
    }

    /**
     * Makes the same parameterless request as loadData but routes the success string to showTitle.
     * Callers pick the method by which screen element should receive the result.
     */
    public void loadDataByUser(Context context, String url,Boolean showProgress){
        ApiClient.getInstance().requestPost(context, url, null, showProgress, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                if (view!=null){
                    view.showMessage(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (view!=null){
                    view.showMessage(msg);
                }
            }

            @Override
            public void onSuccess(String success, String data) {
                if (view!=null){
                    view.showTitle(success);
                }
            }
        });
    }


    /**
     * Wraps the single index in an array-style form key. For example, index "3" is sent as
     * index[0]=3. The success string goes to showDate.
     */
    public void loadDataByIndex(Context context, String url,String index,Boolean showProgress){
        Map<String, String> params = new HashMap<>();
        params.put("index[0]", index);
        ApiClient.getInstance().requestPost(context, url, params, showProgress, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                if (view!=null){
                    view.showMessage(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (view!=null){
                    view.showMessage(msg);
                }
            }

            @Override
            public void onSuccess(String success, String data) {
                if (view!=null){
                    view.showDate(success);
                }
            }
        });
    }

    /**
     * Passes the caller's params map through unchanged, and a null map sends no body fields, just
     * as loadData does. The success string goes to showImage.
     */
    public void loadDataWithParams(Context context, String url, Map<String, String> params,Boolean showProgress){
        ApiClient.getInstance().requestPost(context, url, params, showProgress, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                if (view!=null){
                    view.showMessage(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (view!=null){
                    view.showMessage(msg);
                }
            }

            @Override
            public void onSuccess(String success, String data) {
                if (view!=null){
                    view.showImage(success);
                }
            }
        });
    }
}
