/*
 * Callbacks that hand an implementing view expert data and a notice, both as strings.
 */
package com.drabetro.imsilkroad.ui.consult.view;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface ExpertView extends MvpView {
    void showExpert(String result);

    void showNotice(String result);
}
