/*
 * Binds the fragment's four view fields from the inflated layout by id when constructed, and sets
 * them back to null in unbind, which may run only once per binding.
 */
package com.drabetro.imsilkroad.ui.consult.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsultAttentionFragment_ViewBinding implements Unbinder {
    private ConsultAttentionFragment target;

    public ConsultAttentionFragment_ViewBinding(ConsultAttentionFragment target, View source) {
        this.target = target;

        // Each lookup gives the layout id, the quoted field name and the view type the field
        // expects.
        target.loadingView = Utils.c(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
        target.refreshLayout = Utils.c(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvH = Utils.c(source, R.id.rvH, "field 'rvH'", RecyclerView.class);
        target.rv = Utils.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ConsultAttentionFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.refreshLayout = null;
        target.rvH = null;
        target.rv = null;
    }
}
