/*
 * Lists the callbacks a consult screen's view implements to receive results, each taking one
 * String except hideLoading, on top of the MvpView contract.
 */
package com.drabetro.imsilkroad.ui.consult.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface ConsultView extends MvpView {
    void showReporterName(String result);

    void showCompany(String result);

    void showAvatar(String result);

    void showPrice(String result);

    void showTips(String result);

    void showMessage(String result);

    void hideLoading();

    void showError(String result);

    void showDetail(String result);

    void showMessage5(String result);

    void showError2(String result);
}
