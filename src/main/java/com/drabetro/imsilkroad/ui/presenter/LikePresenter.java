package com.drabetro.imsilkroad.ui.presenter;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.network.RecommendApi;
import com.drabetro.imsilkroad.network.RetrofitClient;
import com.drabetro.imsilkroad.ui.consult.view.ReporterView;
import com.drabetro.imsilkroad.util.ApiClient;

import d.a.i_2;

public class LikePresenter extends BasePresenter<ReporterView> {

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

    public void submitLike(String request, int page, String type) {
        RetrofitClient.create(RecommendApi.class)
                .getRecommendByTitle(request, page, type)
                .C(d.a.s.a_2.a())
                .x(d.a.l.b.a_2.a())
                .d(new i_2<Object>() {
                    @Override
                    public void g(d.a.m.b_2 disposable) {
                        
                    }

                    @Override
                    public void e(Object result) {
                        if (view != null) {
                            view.showLoading();
                            view.showReporter(result.toString());
                        }
                    }

                    @Override
                    public void a(Throwable t) {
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
