/*
 * Submits a recommendation request through a Retrofit-built RecommendApi and reports the result to
 * a SubmitView. The call runs as an RxJava stream, and each emitted result is turned into text for
 * the view.
 */
package com.drabetro.imsilkroad.ui.submit.presenter;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.network.RecommendApi;
import com.drabetro.imsilkroad.network.RetrofitClient;
import com.drabetro.imsilkroad.ui.submit.view.SubmitView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SubmitPresenter extends BasePresenter<SubmitView> {

    /**
     * Every argument is forwarded unchanged and in the same order to getRecommendByModel; the
     * request starts only when subscribe is called at the end of the chain.
     */
    public void submit(String channelId, String contentId , int type , long customerId , long unionId , String tag ,String alghrthom ,String dataVersion ,int rate){
        RetrofitClient.create(RecommendApi.class)
                .getRecommendByModel(channelId,  contentId ,  type ,  customerId , unionId , tag ,alghrthom ,dataVersion ,rate)
                .subscribeOn(Schedulers.io())            //在子线程执行事件
                .observeOn(AndroidSchedulers.mainThread())        //在主线程回调生产者的数据
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object result) {
                        if (view != null) {
                            view.showLoading();
                            view.showResult(result.toString());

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



}
