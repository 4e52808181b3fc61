/*
 * Drives a ReporterView from two sources. loadLikeState posts through the shared ApiClient and
 * forwards the success data to showHint. submitLike calls RecommendApi.getRecommendByTitle through
 * RetrofitClient on the io scheduler and observes on the Android main thread. In both paths,
 * errors reach the view as showMessage text, and every callback checks the BasePresenter view
 * field for null first.
 */
package com.drabetro.imsilkroad.ui.presenter;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.network.RecommendApi;
import com.drabetro.imsilkroad.network.RetrofitClient;
import com.drabetro.imsilkroad.ui.consult.view.ReporterView;
import com.drabetro.imsilkroad.util.ApiClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LikePresenter extends BasePresenter<ReporterView> {

    /**
     * Posts no parameter map, so only address and loading vary between calls.
     */
    public void loadLikeState(Context context, String address, Boolean loading) {
        ApiClient.getInstance().requestPost(context, address, null, loading, new HttpCallback() {
            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onSuccess(String data, String msg) {
                if (view != null) {
                    view.showHint(data);
                }
            }
        });
    }

    /**
     * Passes request, page and type to getRecommendByTitle in that order; the result arrives on
     * the main thread because of observeOn.
     */
    public void submitLike(String request, int page, String type) {
        RetrofitClient.create(RecommendApi.class)
                .getRecommendByTitle(request, page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        
                    }

                    @Override
                    public void onNext(Object result) {
                        if (view != null) {
                            view.showLoading();
                            view.showReporter(result.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (view != null) {
                            view.showLoading();
                            view.showMessage("网络请求错误");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
