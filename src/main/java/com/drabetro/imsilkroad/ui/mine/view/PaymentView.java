/*
 * MvpView callbacks that report a payment's success message, or its error code and message.
 */
package com.drabetro.imsilkroad.ui.mine.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface PaymentView extends MvpView {
    void onPaySuccess(String message);

    void onPayFailure(int errCode, String message);
}
