/*
 * Binds the refresh layout, loading view and recycler view of a ZhuanTiFragment from the inflated
 * layout by resource id, and a() clears those three fields and the fragment reference. A second
 * call to a() finds target null and throws IllegalStateException. ZhuanTiFragment.showLoading
 * checks its views for null because of this clearing.
 */
package com.drabetro.imsilkroad.ui.information.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhuanTiFragment_ViewBinding implements Unbinder {
    private ZhuanTiFragment target;

    public ZhuanTiFragment_ViewBinding(ZhuanTiFragment target, View source) {
        this.target = target;

        target.refreshLayout = b_2.c(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loadingView = b_2.c(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
        target.recyclerView = b_2.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void a() {
        ZhuanTiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.loadingView = null;
        target.recyclerView = null;
    }
}
