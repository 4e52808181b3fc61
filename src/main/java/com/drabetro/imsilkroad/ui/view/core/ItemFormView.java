/*
 * Display calls ItemFormPresenter makes beyond those inherited from MvpView.
 */
package com.drabetro.imsilkroad.ui.view.core;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface ItemFormView extends MvpView {
    void showMessage3(String data);

    void showStatus(int status, String data);
}
