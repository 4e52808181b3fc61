/*
 * Sends login-related network requests through the shared ApiClient singleton and passes each
 * outcome to the attached LoginView. Every method hands ApiClient an anonymous HttpCallback. Its
 * success and failure branches show the response message, while its error branch forwards only the
 * state string to a view method specific to that request and ignores the message argument. Each
 * callback reads the inherited view field when it fires and does nothing if that field is null.
 */
package com.drabetro.imsilkroad.ui.presenter2;

import android.content.Context;

import com.drabetro.imsilkroad.base.mvp.BasePresenter;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.ui.register.view.LoginView;
import com.drabetro.imsilkroad.util.ApiClient;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Passes the phone number and progress flag to ApiClient.uploadAvatar, and reports an error
     * state through showLoginError.
     */
    public void requestCode(String phoneNum, Boolean showProgress) {
        ApiClient.getInstance().uploadAvatar(phoneNum, showProgress, new HttpCallback() {
            @Override
            public void onSuccess(String message) {
                // The view may be null by the time the response arrives, so each branch checks it
                // first; without the check a late callback would throw NullPointerException.
                if (view != null)
                    view.showMessage(message);
            }

            @Override
            public void onFailure(String message) {
                if (view != null)
                    view.showMessage(message);
            }

            @Override
            public void onError(String state, String message) {
                if (view != null)
                    view.showLoginError(state);
            }
        });
    }

    /**
     * Posts to url with null parameters, so the address is the only request data sent; errors go
     * to showCodeError.
     */
    public void login(Context context, String url, Boolean showProgress) {
        ApiClient.getInstance().requestPost(context, url, null, showProgress, new HttpCallback() {
            @Override
            public void onSuccess(String message) {
                if (view != null)
                    view.showMessage(message);
            }

            @Override
            public void onFailure(String message) {
                if (view != null)
                    view.showMessage(message);
            }

            @Override
            public void onError(String state, String message) {
                if (view != null)
                    view.showCodeError(state);
            }
        });
    }

    /**
     * Makes the same post as login, but with params supplied by the caller; every branch calls
     * showLoading before showing the result, and errors go to showRegisterError.
     */
    public void loginWithParams(Context context, String url, Map<String, String> params, Boolean showProgress) {
        ApiClient.getInstance().requestPost(context, url, params, showProgress, new HttpCallback() {
            @Override
            public void onSuccess(String message) {
                if (view != null){
                    view.showLoading();
                    view.showMessage(message);
                }
            }

            @Override
            public void onFailure(String message) {
                if (view != null){
                    view.showLoading();
                    view.showMessage(message);
                }
            }

            @Override
            public void onError(String state, String message) {
                if (view != null){
                    view.showLoading();
                    view.showRegisterError(state);
                }
            }
        });
    }
}
