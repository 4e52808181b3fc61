/*
 * Single callback through which PasswordPresenter passes the state string of a failed password
 * change.
 */
package com.drabetro.imsilkroad.ui.register.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface PasswordView extends MvpView {
    void showPasswordError(String state);
}
