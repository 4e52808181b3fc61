/*
 * Callbacks through which a presenter reports the text outcome of a collect action, split into
 * result and error.
 */
package com.drabetro.imsilkroad.ui.action.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface CollectView extends MvpView {

    public void showCollectResult(String info);

    public void showCollectError(String info);
}
