package com.drabetro.imsilkroad.ui.register.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface OrderView extends MvpView {
    void showOrdersError(String state);
    void showCancelError(String state);
    void showPayError(String state);
    void showRefundError(String state);
}
