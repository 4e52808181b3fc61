/*
 * View contract with separate callbacks for a share action's result, error and cancellation, each
 * carrying text.
 */
package com.drabetro.imsilkroad.ui.action.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface ShareView extends MvpView {

    public void showShareResult(String info);

    public void showShareError(String info);

    public void showShareCancel(String info);
}
