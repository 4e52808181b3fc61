/*
 * Base fragment for MVP screens, with the same presenter steps as the activity base. onCreate
 * calls createPresenter (through initView and initPresenter) and attaches this fragment before
 * super.onCreate. onDestroy detaches the presenter after super.onDestroy. showMessage toasts
 * non-empty text through context.
 */
package com.drabetro.imsilkroad.base.mvp;

import android.os.Bundle;

import com.drabetro.imsilkroad.base.BaseFragment;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;

public abstract class BaseMvpFragment<T extends MvpPresenter> extends BaseFragment implements MvpView {

    protected T presenter;

    @Override
    public void showMessage(String message) {
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.showToast(context, message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // presenter must be set by createPresenter before this null check, or no view is attached.
        initView();
        if (presenter !=null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    protected void initView() { initPresenter(); }

    protected void initPresenter() { createPresenter(); }

    protected void createPresenter() {}

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter !=null) {
            presenter.detachView();
        }

    }

    /**
     * showLoading and showError do nothing here, so a fragment shows no loading or error state
     * unless it overrides them.
     */
    @Override
    public void showLoading() {

    }


    @Override
    public void showError(String errorMsg) {

    }

}
