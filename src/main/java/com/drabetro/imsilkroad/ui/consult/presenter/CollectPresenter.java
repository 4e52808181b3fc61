package com.drabetro.imsilkroad.ui.consult.presenter;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.network.RecommendApi;
import com.drabetro.imsilkroad.network.RetrofitClient;
import com.drabetro.imsilkroad.ui.discovery.view.DiscoveryListView;
import com.drabetro.imsilkroad.util.ApiClient;

import d.a.i_2;

public class CollectPresenter  extends BasePresenter<DiscoveryListView> {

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



    public void requestCollect(String id, int category) {
        RetrofitClient.create(RecommendApi.class)
                .getRecommendInvestment(id , category)
                .C(d.a.s.a_2.a())
                .x(d.a.l.b.a_2.a())
                .d(new i_2<Object>() {
                    @Override
                    public void g(d.a.m.b_2 disposable) {

                    }

                    @Override
                    public void e(Object res) {
                        if (view!=null){
                            view.showLoading();
                            String resStr=res.toString();
                            view.showItems(resStr);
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
