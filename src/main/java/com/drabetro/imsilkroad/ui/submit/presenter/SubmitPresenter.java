package com.drabetro.imsilkroad.ui.submit.presenter;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.network.RecommendApi;
import com.drabetro.imsilkroad.network.RetrofitClient;
import com.drabetro.imsilkroad.ui.submit.view.SubmitView;

import d.a.i_2;
import d.a.m.b_2;

public class SubmitPresenter extends BasePresenter<SubmitView> {

    public void submit(String channelId, String contentId , int type , long customerId , long unionId , String tag ,String alghrthom ,String dataVersion ,int rate){
        RetrofitClient.create(RecommendApi.class)
                .submit(channelId,  contentId ,  type ,  customerId , unionId , tag ,alghrthom ,dataVersion ,rate)
                .C(d.a.s.a_2.a())            //在子线程执行事件
                .x(d.a.l.b.a_2.a())        //在主线程回调生产者的数据
                .d(new i_2<Object>() {
                    @Override
                    public void g(b_2 disposable) {

                    }

                    @Override
                    public void e(Object result) {
                        if (view != null) {
                            view.showLoading();
                            view.showResult(result.toString());

                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        if (view != null) {
                            view.showLoading();
                            view.showMessage("网络请求错误");
                        }
                    }


                    @Override
                    public void b() {

                    }
                });
    }



}
