/*
 * Posts a one-entry page map through the shared ApiClient and passes the outcome to an
 * OrganizationView. Each of the three callbacks calls showLoading before showing either the
 * message or the data.
 */
package com.drabetro.imsilkroad.ui.presenter;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.consult.view.OrganizationView;
import com.drabetro.imsilkroad.util.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class PagePresenter extends BasePresenter<OrganizationView> {

    public void loadPage(Context context, String address, int page, Boolean loading) {
        Map<String, String> map = new HashMap<>();
        // The int page is sent as text, so page 3 becomes {page=3}; the map holds no other keys.
        map.put("page", String.valueOf(page));
        ApiClient.getInstance().requestPost(context, address, map, loading, new HttpCallback() {
            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showLoading();
                    view.showMessage(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showLoading();
                    view.showMessage(msg);
                }
            }

            @Override
            public void onSuccess(String data, String msg) {
                if (view != null) {
                    view.showLoading();
                    view.showOrganization(data);
                }
            }
        });
    }
}
