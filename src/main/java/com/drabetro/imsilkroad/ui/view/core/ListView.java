package com.drabetro.imsilkroad.ui.view.core;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface ListView extends MvpView {
    // ListPresenter calls showMessage4; its screens implement it as showData or onListLoaded.
    default void showMessage4(String data) { showData(data); }
    default void showData(String data) { onListLoaded(data); }
    /**
     * Does nothing by default, so a screen that overrides neither showData nor onListLoaded drops
     * the result.
     */
    default void onListLoaded(String data) {}
    /**
     * Receives the failure text from ListPresenter.fetchList.
     */
    void showNotice(String notice);
}
