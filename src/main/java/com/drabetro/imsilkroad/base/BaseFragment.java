/*
 * Base for fragments that inflate getLayoutId once, bind it with ButterKnife and hand it to
 * initView, then defer data loading to lazyLoad. The first-load check runs from onResume,
 * setUserVisibleHint and onHiddenChanged, so it fires on whichever call comes first after the view
 * exists, the fragment is visible and it is not hidden. onDestroy undoes the ButterKnife binding
 * and the EventBus registration.
 */
package com.drabetro.imsilkroad.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drabetro.imsilkroad.callback.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Context context;
    protected Intent intent;
    private View rootView;
    private Unbinder unbinder;
    /**
     * Set once lazyLoad has run and never reset, so lazyLoad runs at most once per fragment
     * instance, even when the view is kept.
     */
    private boolean loaded;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    // Runs once, when the fragment is first visible.
    protected abstract void lazyLoad();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // getMethod also finds inherited public methods, so the declaring class is
            // BaseFragment unless a subclass overrides doEventBus; only overriding fragments
            // register with EventBus.
            if (getClass().getMethod("doEventBus", MessageEvent.class).getDeclaringClass() != BaseFragment.class) {
                EventBus.getDefault().register(this);
            }
        } catch (NoSuchMethodException ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        if (rootView != null) { // a page back in a pager's reach keeps its view, list and adapter, as the fragments expect
            return rootView;
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // rootView is checked because setUserVisibleHint can arrive before onCreateView; outside a
        // pager the visible hint defaults to true, so onResume alone triggers the load.
        if (!loaded && rootView != null && getUserVisibleHint() && !isHidden()) {
            loaded = true;
            lazyLoad();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEventBus(MessageEvent event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding here rather than in onDestroyView matches the kept rootView, whose bound views
        // last until the fragment itself is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
