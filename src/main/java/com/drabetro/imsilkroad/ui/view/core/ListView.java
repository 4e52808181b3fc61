package com.drabetro.imsilkroad.ui.view.core;

import com.drabetro.imsilkroad.base.mvp.MvpView;

public interface ListView extends MvpView {
    void showMessage4(String data);
    void showNotice(String notice);
}
