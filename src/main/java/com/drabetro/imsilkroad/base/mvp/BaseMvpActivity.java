/*
 * Base activity for MVP screens. During onCreate it calls the createPresenter hook (through
 * initView2 and initPresenter), attaches this activity to the presenter before super.onCreate
 * runs, and detaches it in onDestroy after super.onDestroy. showMessage shows a toast only for
 * non-empty text.
 */
package com.drabetro.imsilkroad.base.mvp;

import android.os.Bundle;
import android.view.View;

import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;

public abstract class BaseMvpActivity<T extends MvpPresenter> extends BaseActivity implements MvpView, View.OnClickListener {

    public T presenter;

    @Override
    public void showMessage(String message) {
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.showToast(activity, message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // createPresenter has to assign presenter here, since the null check comes right after; if
        // presenter stays null, both attach and detach are skipped.
        initView2();
        if (presenter !=null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    protected void initView2() { initPresenter(); }

    protected void initPresenter() { createPresenter(); }

    /**
     * The default is empty, so presenter stays null unless a subclass assigns it.
     */
    protected void createPresenter() {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter !=null) {
            presenter.detachView();
        }
    }
}
