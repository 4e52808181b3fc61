/*
 * Receives the onFailure text that SubmitPresenter reports after showLoading.
 */
package com.drabetro.imsilkroad.ui.view.core;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface SubmitView extends MvpView {
    void showResult(String data);
}
