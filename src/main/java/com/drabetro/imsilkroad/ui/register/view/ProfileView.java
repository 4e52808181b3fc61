/*
 * ProfilePresenter sends error states here; uploadProfile errors also arrive through
 * showProfileSuccess.
 */
package com.drabetro.imsilkroad.ui.register.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface ProfileView extends MvpView {
    void showProfileSuccess(String state);

    void showProfileError(String state);
}
