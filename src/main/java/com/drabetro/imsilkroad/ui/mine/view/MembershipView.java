/*
 * MvpView callbacks that let a membership screen show a toast or message text.
 */
package com.drabetro.imsilkroad.ui.mine.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface MembershipView extends MvpView {
    void showToast(String message);

    void showMessage(String message);

    void showMessage6(String message);
}
