/*
 * View contract that receives the text outcome of a favorite action.
 */
package com.drabetro.imsilkroad.ui.action.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface FavoriteView extends MvpView {

    public void showFavoriteResult(String info);
}
