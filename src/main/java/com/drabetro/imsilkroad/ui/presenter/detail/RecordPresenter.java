/*
 * Serves a ShareView over two request paths. queryItem and removeItem call a RecommendApi built by
 * RetrofitClient and consume an RxJava stream, while postData posts through
 * ApiClient.getInstance() with an HttpCallback. Every callback checks the inherited view field for
 * null before touching the view. The Rx methods report a value with showLoading followed by
 * showShareError or showShareCancel, and an error with showLoading alone; postData reports text
 * through showMessage or showShareResult together with showLoading.
 */
package com.drabetro.imsilkroad.ui.presenter.detail;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.network.RecommendApi;
import com.drabetro.imsilkroad.network.RetrofitClient;
import com.drabetro.imsilkroad.ui.action.view.ShareView;
import com.drabetro.imsilkroad.util.ApiClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import info.wangchen.simplehud.a_2;

import java.util.Map;

public class RecordPresenter extends BasePresenter<ShareView> {

    public void queryItem(String url) {
        RecommendApi api = RetrofitClient.create(RecommendApi.class);
        // subscribeOn(Schedulers.io()) runs the request off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) delivers onNext and onError on the main
        // thread, where the view methods are then called.
        api.fetchByUrl(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object data) {
                        if (view != null) {
                            view.showLoading();
                            // RxJava 2 does not emit null items, so data always has a value for
                            // toString(); that text becomes the showShareError argument.
                            view.showShareError(data.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error reaches the view only as a showLoading call; the Throwable is
                        // not passed on.
                        if (view != null) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    public void postData(Context context, String url, Map<String, String> params, Boolean showLoading) {
        ApiClient.getInstance().requestPost(context, url, params, showLoading, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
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
                // Here a_2.d() also runs on onFailure, and showShareResult is called before
                // showLoading.
                a_2.d();
                if (view != null) {
                    view.showShareResult(exception);
                    view.showLoading();
                }
            }
        });
    }

    public void removeItem(String url) {
        RecommendApi api = RetrofitClient.create(RecommendApi.class);
        // Same flow as queryItem but through fetchByEncodedUrl, with the emitted value's text
        // going to showShareCancel.
        api.fetchByEncodedUrl(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object data) {
                        if (view != null) {
                            view.showLoading();
                            view.showShareCancel(data.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }
}
