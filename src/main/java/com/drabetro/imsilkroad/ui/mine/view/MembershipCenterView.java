/*
 * Contract of MvpView callbacks that push a user name, card info or error text to a membership
 * screen and end its loading state.
 */
package com.drabetro.imsilkroad.ui.mine.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface MembershipCenterView extends MvpView {
    void showUserName(String userName);
    void showCardInfo(String cardInfo);
    void showError(String message);
    void hideLoading();
    void showError3(String info);
}
