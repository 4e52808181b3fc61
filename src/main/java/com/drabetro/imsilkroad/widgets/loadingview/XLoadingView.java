/*
 * Switches a container between a content view and any number of state layouts, such as loading,
 * empty and error, keeping only one visible. The first XML child becomes the content view. Other
 * layouts are inflated only on first request, added hidden, and cached by id in one map that every
 * show call shares. showView hides every cached view and then reveals, inflating if needed, the
 * one asked for.
 */
package com.drabetro.imsilkroad.widgets.loadingview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.drabetro.imsilkroad.R;

import java.util.HashMap;
import java.util.Map;

public class XLoadingView extends FrameLayout {

    /**
     * Shared by all instances; it supplies the layout ids used when XML attributes leave them out.
     */
    public static LoadingDefaults defaults = new LoadingDefaults();

    private LayoutInflater inflater;
    /**
     * Keys are layout resource ids for inflated views but the view's own id for the content view.
     */
    private Map<Integer, View> viewsById = new HashMap<Integer, View>();

    private int contentViewId;
    private int loadingId;
    private int emptyId;
    private int errorId;
    private OnClickListener retryListener;

    public XLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.XLoadingView, defStyle, 0);

        // the content view id is taken from the first child in onFinishInflate
        attributes.getResourceId(0, defaults.getContentLayoutId());
        // Indexes 1 to 3 follow the styleable's attribute order; absent attributes fall back to
        // the shared defaults.
        loadingId = attributes.getResourceId(1, defaults.getLoadingLayoutId());
        emptyId = attributes.getResourceId(2, defaults.getEmptyLayoutId());
        errorId = attributes.getResourceId(3, defaults.getErrorLayoutId());

        attributes.recycle();
    }

    public void showView(int id) {
        for (View view : viewsById.values()) {
            view.setVisibility(GONE);
        }

        getOrInflateView(id).setVisibility(VISIBLE);
    }

    private void setContentView(View view) {
        contentViewId = view.getId();
        viewsById.put(contentViewId, view);
    }

    /**
     * An id missing from the map is treated as a layout resource and inflated; the content view is
     * keyed by its view id, so showContent depends on onFinishInflate having stored it first.
     */
    public View getOrInflateView(int id) {
        if (viewsById.containsKey(id)) {
            return viewsById.get(id);
        }

        View view = inflater.inflate(id, this, false);
        view.setVisibility(GONE);
        addView(view);
        viewsById.put(id, view);

        // The retry listener is attached only at inflation, so it must be set before the loading
        // or error layout is first requested; a try_again child gets it, otherwise the whole view
        // does.
        if (id == loadingId || id == errorId) {
            View tvTryAgain = view.findViewById(R.id.try_again);
            // 设置点击事件
            if (null != retryListener) {
                if (null != tvTryAgain) {
                    tvTryAgain.setOnClickListener(retryListener);
                } else {
                    view.setOnClickListener(retryListener);
                }
            }
        }
        return view;
    }

    public final void showContent() {
        showView(contentViewId);
    }

    public final void showLoading() {
        showView(loadingId);
    }

    public final void showEmpty() {
        showView(emptyId);
    }

    public final void showError() {
        showView(errorId);
    }

    public final void showState(int viewId) {
        showView(viewId);
    }

    public final void showEmptyView(int viewId) { showState(viewId); }

    public final void showEmpty(int viewId) { showState(viewId); }

    public final void showLayout(int viewId) { showState(viewId); }

    public final void showCustomView(int viewId) { showState(viewId); }

    public View getEmptyView(int id) { return getOrInflateView(id); }

    public View getCustomView(int id) { return getOrInflateView(id); }

    /**
     * Changes the layout that showEmpty uses and inflates it hidden right away.
     */
    public View setEmptyView(int id) {
        emptyId = id;
        return getOrInflateView(id);
    }

    public void hideView(int id) { getOrInflateView(id).setVisibility(GONE); }

    /**
     * Takes a map key, not a View: drops the cache entry and detaches the view, so a later request
     * inflates a new copy.
     */
    public void removeView(int id) {
        View view = viewsById.remove(id);
        if (view != null) {
            removeView(view);
        }
    }

    /**
     * Returns the first visible cached view in HashMap order, or null when none is visible; after
     * showView exactly one is visible.
     */
    public View getView() {
        View v = null;
        for (View view : viewsById.values()) {
            if (view.getVisibility() == VISIBLE) {
                v = view;
                break;
            }
        }
        return v;
    }

    /**
     * Keeps only the first XML child as the content view and removes the rest; with no children no
     * content view is registered and contentViewId stays 0.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (getChildCount() == 0) {
            // 第0个View一定是contentView
            return;
        }

        if (getChildCount() > 1) {
            removeViews(1, getChildCount() - 1);
        }

        setContentView(getChildAt(0));
        showContent();
    }

    public void setOnRetryClickListener(OnClickListener l) {
        this.retryListener = l;
    }
}
