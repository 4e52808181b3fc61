/*
 * Contract for a presenter that holds one MvpView.
 */
package com.drabetro.imsilkroad.base.mvp;

public interface MvpPresenter<T extends MvpView> {

    void detachView();

    void attachView(T v);
}
