/*
 * Extends the base MVP view with a callback that receives a result string.
 */
package com.drabetro.imsilkroad.ui.submit.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface SubmitView extends MvpView {
    void showResult(String bean);
}
