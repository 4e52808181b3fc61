/*
 * Two methods post through the shared ApiClient with no parameter map and update an ExpertView.
 * loadVoteState sends the success data to showExpert, and submitVote sends it to showNotice; both
 * show error and failure text with showMessage. Each callback here calls showLoading after the
 * message or data, not before, and skips the view when it is null.
 */
package com.drabetro.imsilkroad.ui.presenter;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.consult.view.ExpertView;
import com.drabetro.imsilkroad.util.ApiClient;

public class VotePresenter extends BasePresenter<ExpertView> {

    /**
     * Builds the same request as submitVote; only the address and the view method that receives
     * the success data tell them apart.
     */
    public void loadVoteState(Context context, String address, Boolean loading) {
        ApiClient.getInstance().requestPost(context, address, null, loading, new HttpCallback() {
            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                    view.showLoading();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                    view.showLoading();
                }
            }

            @Override
            public void onSuccess(String data, String msg) {
                if (view != null) {
                    view.showExpert(data);
                    view.showLoading();
                }
            }
        });
    }

    public void submitVote(Context context, String address, Boolean loading) {
        // Passes null as the parameter map, the same as loadVoteState, and sends the success data
        // to showNotice.
        ApiClient.getInstance().requestPost(context, address,null, loading, new HttpCallback() {
            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                    view.showLoading();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showMessage(msg);
                    view.showLoading();
                }
            }

            @Override
            public void onSuccess(String data, String msg) {
                if (view != null) {
                    view.showNotice(data);
                    view.showLoading();
                }
            }
        });
    }
}
