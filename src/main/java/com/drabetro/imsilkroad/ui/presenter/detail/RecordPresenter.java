package com.drabetro.imsilkroad.ui.presenter.detail;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.network.RecommendApi;
import com.drabetro.imsilkroad.network.RetrofitClient;
import com.drabetro.imsilkroad.ui.action.view.ShareView;
import com.drabetro.imsilkroad.util.ApiClient;

import d.a.i_2;
import info.wangchen.simplehud.a_2;

import java.util.Map;

public class RecordPresenter extends BasePresenter<ShareView> {

    public void queryItem(String url) {
        RecommendApi api = RetrofitClient.create(RecommendApi.class);
        api.fetchByUrl(url).C(d.a.s.a_2.a()).x(d.a.l.b.a_2.a()).d(
                new i_2<Object>() {
                    @Override
                    public void g(d.a.m.b_2 d) {

                    }

                    @Override
                    public void e(Object data) {
                        if (view != null) {
                            view.showLoading();
                            view.showShareError(data.toString());
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        if (view != null) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void b() {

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
        api.fetchByEncodedUrl(url).C(d.a.s.a_2.a()).x(d.a.l.b.a_2.a()).d(
                new i_2<Object>() {
                    @Override
                    public void g(d.a.m.b_2 d) {

                    }

                    @Override
                    public void e(Object data) {
                        if (view != null) {
                            view.showLoading();
                            view.showShareCancel(data.toString());
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        if (view != null) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void b() {

                    }
                }
        );
    }
}
