/*
 * Sends news-related requests and reports their outcomes to a DiscoveryCommentView. Two methods
 * POST through ApiClient and forward only the success string: loadNews to showReplyResult, and
 * loadNewsWithParams to showPraise. Two methods call RecommendApi on the IO scheduler, observe on
 * the main thread and pass the response's toString() text on: requestNewsDetail to showReplies,
 * and submitNews to showCommentError. Each callback is skipped when view is null.
 */
package com.drabetro.imsilkroad.ui.consult.presenter;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.network.RecommendApi;
import com.drabetro.imsilkroad.network.RetrofitClient;
import com.drabetro.imsilkroad.ui.discovery.view.DiscoveryCommentView;
import com.drabetro.imsilkroad.util.ApiClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class NewsPresenter  extends BasePresenter<DiscoveryCommentView> {

    /**
     * Always sends a single fixed category parameter. The caller decides through showProgress
     * whether ApiClient shows progress.
     */
    public void loadNews(Context context, String url,Boolean showProgress){
        Map<String, String> params = new HashMap<>();
        params.put("category", "资讯");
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
                    view.showReplyResult(success);
                }
            }
        });
    }

    /**
     * params is passed to ApiClient as given. Here showLoading is called after the message or
     * result in every branch, the reverse of the order the Rx methods use.
     */
    public void loadNewsWithParams(Context context, String url, Map<String, String> params, Boolean showProgress){
        ApiClient.getInstance().requestPost(context, url, params, showProgress, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                if (view!=null){
                    view.showMessage(msg);
                    view.showLoading();
                }
            }

            @Override
            public void onError(String msg) {
                if (view!=null){
                    view.showMessage(msg);
                    view.showLoading();
                }
            }

            @Override
            public void onSuccess(String success, String data) {
                if (view!=null){
                    // The success string goes to showPraise, and the data argument is dropped.
                    view.showPraise(success);
                    view.showLoading();
                }
            }
        });
    }

    /**
     * Maps the two arguments straight onto RecommendApi.getNationalRecommend. onSubscribe keeps
     * nothing, so this method offers no way to cancel the request.
     */
    public void requestNewsDetail(String userToken, String contentfield) {
        RetrofitClient.create(RecommendApi.class)
                .getNationalRecommend(userToken,contentfield)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object res) {
                        if (view!=null){
                            view.showLoading();
                            String resStr=res.toString();
                            // The whole response object is turned into text with toString(), so
                            // the view receives that text form rather than a parsed bean.
                            view.showReplies(resStr);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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

    /**
     * The five arguments go to listRecommendByTags in the order received. A successful response is
     * passed to showCommentError as text.
     */
    public void submitNews(String content,int uidn,String usnam,String prvnm,String token) {
        RetrofitClient.create(RecommendApi.class)
                .listRecommendByTags(content,uidn,usnam,prvnm,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object res) {
                        if (view!=null){
                            view.showLoading();
                            String resStr=res.toString();
                            view.showCommentError(resStr);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both Rx methods report any throwable with the same fixed message, so the
                        // cause is not shown to the user.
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
