/*
 * Gives every screen one startup order in onCreate. The activity is recorded in ActivityStack and
 * the status bar is styled. The subclass hooks for params and content view run next, then
 * ButterKnife binds the views, then the view, listener and data hooks run. EventBus registration
 * comes last. onDestroy undoes these in reverse: EventBus first, then the ButterKnife binding,
 * then the ActivityStack entry. A subclass has to set its layout in initParams or initContentView,
 * because binding runs right after those two hooks and initView runs after the binding.
 */
package com.drabetro.imsilkroad.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    public Activity activity;
    public Intent intent;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        ActivityStack.addActivity(this);
        initImmersionBar();
        initParams(savedInstanceState);
        initContentView(savedInstanceState);
        // Binding between the content hooks and initView means ButterKnife fields are already
        // filled when initView runs; binding earlier would look them up before any layout is set.
        unbinder = ButterKnife.bind(this);
        initView();
        initListener();
        initData();
        // Registering last means no event can reach doEventBus before every init hook has
        // finished.
        if (wantsEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    // Only subclasses that override doEventBus listen to the bus.
    private boolean wantsEventBus() {
        try {
            // getMethod finds the public doEventBus whether it is inherited or not. Its declaring
            // class stays BaseActivity unless some class in the chain overrides it. A failed
            // lookup answers false.
            return getClass().getMethod("doEventBus", MessageEvent.class).getDeclaringClass() != BaseActivity.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0f).init();
    }

    protected void initParams(Bundle savedInstanceState) {
    }

    protected void initContentView(Bundle savedInstanceState) {
    }

    protected abstract void initView();

    protected void initListener() {
    }

    protected void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEventBus(MessageEvent event) {
    }

    public void showMessage(String message) {
        ToastUtils.show(this, message);
    }

    public void showToast(String message) {
        showMessage(message);
    }

    public void showLoading() {
    }

    public void showError(String message) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Screens that do not override doEventBus were never registered, so this check limits
        // unregister to the screens that were.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The field is null when binding never ran, and it is set to null after unbinding so the
        // views are not released a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        ActivityStack.removeActivity(this);
    }
}
