/*
 * Callbacks LoginPresenter uses to report an error state for each of its three requests.
 */
package com.drabetro.imsilkroad.ui.register.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface LoginView extends MvpView {
    void showLoginError(String state);

    void showCodeError(String state);

    void showRegisterError(String state);
}
