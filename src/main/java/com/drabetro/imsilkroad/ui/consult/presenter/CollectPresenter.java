/*
 * Runs two collection-related requests and hands their results to a DiscoveryListView. collect
 * sends a POST through ApiClient: a success string goes to showEmpty, and failures and errors go
 * to showMessage. requestCollect calls RecommendApi on the IO scheduler, receives the result on
 * the main thread, and passes its toString() text to showItems. Every callback skips the view when
 * it is null, so a response that arrives after the view is gone is dropped.
 */
package com.drabetro.imsilkroad.ui.consult.presenter;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.network.RecommendApi;
import com.drabetro.imsilkroad.network.RetrofitClient;
import com.drabetro.imsilkroad.ui.discovery.view.DiscoveryListView;
import com.drabetro.imsilkroad.util.ApiClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CollectPresenter  extends BasePresenter<DiscoveryListView> {

    /**
     * Sends no body parameters, so everything the request needs must already be in url. Only the
     * success string reaches the view, and the data argument is ignored.
     */
    public void collect(Context context, String url,Boolean showProgress){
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
                            view.showEmpty(success);
                        }
                    }
                });
    }



    /**
     * Results come back on the Android main thread, so the view methods can touch UI directly.
     */
    public void requestCollect(String id, int category) {
        RetrofitClient.create(RecommendApi.class)
                .getRecommendInvestment(id , category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object res) {
                        if (view!=null){
                            // showLoading is called before the result is handed over, and it is
                            // also called on error, so it runs once per outcome.
                            view.showLoading();
                            String resStr=res.toString();
                            view.showItems(resStr);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showLoading();
                            // Network errors are reported with a fixed message rather than the
                            // throwable's text.
                            view.showMessage("网络请求错误");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
