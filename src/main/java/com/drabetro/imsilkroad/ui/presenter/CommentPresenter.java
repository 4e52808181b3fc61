/*
 * Loads data for a CountryView in two ways. Three methods post through the shared ApiClient with
 * an HttpCallback: they show error and failure text through showMessage and forward success data
 * to showDescription, showCategory or showTitle. submitComment instead calls RecommendApi through
 * RetrofitClient and RxJava. It runs the request on the io scheduler and delivers results on the
 * Android main thread. Every callback checks the BasePresenter view field for null before using
 * it.
 */
package com.drabetro.imsilkroad.ui.presenter;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.network.RecommendApi;
import com.drabetro.imsilkroad.network.RetrofitClient;
import com.drabetro.imsilkroad.ui.consult.view.CountryView;
import com.drabetro.imsilkroad.util.ApiClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CommentPresenter extends BasePresenter<CountryView> {

    /**
     * Sends no parameter map; the success data goes to showDescription.
     */
    public void loadLatest(Context context, String address, Boolean loading) {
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
                    view.showDescription(data);
                }
            }
        });
    }

    /**
     * Sends the same request as loadLatest apart from the success target, showCategory, so only
     * the address distinguishes the two requests.
     */
    public void loadRecommend(Context context, String address, Boolean loading) {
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
                    view.showCategory(data);
                }
            }
        });
    }

    public void loadByCategory(Context context, String address, Boolean loading) {
        Map<String, String> map = new HashMap<>();
        // The category value is a fixed literal, so every call sends the same single-entry map;
        // only address and loading vary.
        map.put("category", "资讯");
        ApiClient.getInstance().requestPost(context, address, map, loading, new HttpCallback() {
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
                    view.showTitle(data);
                }
            }
        });
    }

    /**
     * Does not go through ApiClient and takes no Context; the five arguments go straight to
     * listRecommendByTagsAlt in the same order.
     */
    public void submitComment(String request, int page, String order, String address, String path) {
        // subscribeOn runs the network call on the io scheduler, off the calling thread. observeOn
        // is needed because the Observer touches the view, which Android only allows on the main
        // thread.
        RetrofitClient.create(RecommendApi.class)
                .listRecommendByTagsAlt(request, page, order, address, path)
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
                            view.showCountry(result.toString());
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
