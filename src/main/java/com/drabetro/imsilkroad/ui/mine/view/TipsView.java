/*
 * MvpView callbacks that show tips text, alone or with a numeric code.
 */
package com.drabetro.imsilkroad.ui.mine.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface TipsView extends MvpView {
    void showTips(String tips);
    void showTipsWithCode(int code, String message);
}
