/*
 * TypePresenter's onFailure targets: showTypedData for loadByType, showData for loadAll.
 */
package com.drabetro.imsilkroad.ui.view.core;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface TypeView extends MvpView {
    void showData(String data);
    void showTypedData(String type, String data);
}
