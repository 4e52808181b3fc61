/*
 * Binds the loading view, refresh layout and list of a CustomizeFragment from its root view
 * through ButterKnife, and clears them again on unbind.
 */
package com.drabetro.imsilkroad.ui.information.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomizeFragment_ViewBinding implements Unbinder {
    private CustomizeFragment target;

    public CustomizeFragment_ViewBinding(CustomizeFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout lacking one of these ids fails here with the quoted
        // field name in the error.
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", XLoadingView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CustomizeFragment target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
