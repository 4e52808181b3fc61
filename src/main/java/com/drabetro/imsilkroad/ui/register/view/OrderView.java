/*
 * Error callbacks that OrderPresenter invokes, one per order operation, each receiving only the
 * state string.
 */
package com.drabetro.imsilkroad.ui.register.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface OrderView extends MvpView {
    void showOrdersError(String state);
    void showCancelError(String state);
    void showPayError(String state);
    default void showRefundError(String state) {}
}
