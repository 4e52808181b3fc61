/*
 * Connects ConsultReportFragment's five view fields to its layout and clears them again. The
 * constructor keeps the fragment and sets each field from b_2.c, passing the source view, the
 * field's resource id, a field description and the expected class. unbind may run once: it drops
 * the stored fragment first, then nulls every bound field, and a second call throws
 * IllegalStateException.
 */
package com.drabetro.imsilkroad.ui.consult.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.flyco.tablayout.CommonTabLayout;

public class ConsultReportFragment_ViewBinding implements Unbinder {
    private ConsultReportFragment target;

    public ConsultReportFragment_ViewBinding(ConsultReportFragment target, View source) {
        this.target = target;

        target.loadingView = b_2.c(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
        target.rvH = b_2.c(source, R.id.rv_h, "field 'rvH'", RecyclerView.class);
        target.tabLayout = b_2.c(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
        target.rvReportH = b_2.c(source, R.id.rv_report_h, "field 'rvReportH'", RecyclerView.class);
        target.recyclerView = b_2.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ConsultReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.rvH = null;
        target.tabLayout = null;
        target.rvReportH = null;
        target.recyclerView = null;
    }
}
