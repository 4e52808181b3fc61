/*
 * Callbacks ItemPresenter uses besides MvpView's: showMessage2 and showStatus.
 */
package com.drabetro.imsilkroad.ui.view.core;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface ItemView extends MvpView {
    void showMessage2(String data);

    void showStatus(int status, String data);
}
