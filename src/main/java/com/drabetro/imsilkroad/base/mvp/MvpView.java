/*
 * Callbacks a presenter uses to report loading, errors and messages.
 */
package com.drabetro.imsilkroad.base.mvp;

public interface MvpView {
    void showLoading();

    void showError(String errorMsg);

    void showMessage(String message);
}
