/*
 * Wires AllConsultExpectFragment's four views from its inflated layout and clears them again. The
 * constructor looks up loadingView, recyclerView, sideBar and txtDialog by id with type checks, so
 * a missing or wrongly typed view fails during binding. unbind nulls the same four fields and can
 * succeed only once.
 */
package com.drabetro.imsilkroad.ui.consult.fragment;

import com.drabetro.imsilkroad.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.widgets.SideBar;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;

public class AllConsultExpectFragment_ViewBinding implements Unbinder {
    private AllConsultExpectFragment target;

    public AllConsultExpectFragment_ViewBinding(AllConsultExpectFragment target, View source) {
        this.target = target;

        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
        target.txtDialog = Utils.findRequiredViewAsType(source, R.id.txtDialog, "field 'txtDialog'", TextView.class);
    }

    @Override
    public void unbind() {
        AllConsultExpectFragment target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind throws instead of
        // clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.recyclerView = null;
        target.sideBar = null;
        target.txtDialog = null;
    }
}
