/*
 * Binds the report module screen's views into the fields of a ReportModuleActivity and sends
 * clicks on five views to its one onClick method, then undoes both in unbind. For each clickable
 * view, the constructor keeps its own reference in a view-numbered field, so unbind can later
 * detach the listener it set. The target reference is the flag that bindings are live. unbind
 * clears it first and rejects any later call, so each binding can be released only once.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ReportModuleActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null and uses that to reject a second
     * call.
     */
    private ReportModuleActivity target;

    /**
     * Each view-numbered field pairs with one setOnClickListener call in the constructor, and
     * holds that view only so unbind can remove the listener.
     */
    private View view2131230992;

    private View view2131231258;

    private View view2131231534;

    private View view2131231069;

    private View view2131230923;

    public ReportModuleActivity_ViewBinding(final ReportModuleActivity target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.c(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.classicsHeader = Utils.c(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
        target.mAppBarLayout = Utils.c(source, R.id.appbarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.ivReport = Utils.c(source, R.id.iv_report, "field 'ivReport'", ImageView.class);
        target.txtReportTitle = Utils.c(source, R.id.txtReportTitle, "field 'txtReportTitle'", TextView.class);
        target.txtMemo = Utils.c(source, R.id.txt_memo, "field 'txtMemo'", TextView.class);
        target.ivBg = Utils.c(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.toolbar = Utils.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.c(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        // One lookup serves two uses: the view found here is kept in view2131230992 for unbinding,
        // and it is also passed on to fill ivLeft.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = Utils.a(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        view2131230992 = view;
        // DebouncingOnClickListener collapses rapid repeated taps before calling doClick, which
        // forwards the clicked view to target.onClick; the activity tells the five sources apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtTitle = Utils.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.recyclerView = Utils.c(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'onClick'");
        target.rlCard = Utils.a(view, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
        view2131231258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivLevel = Utils.c(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.txtCardName = Utils.c(source, R.id.txt_card_name, "field 'txtCardName'", TextView.class);
        target.ivSj = Utils.c(source, R.id.iv_sj, "field 'ivSj'", ImageView.class);
        target.txtCardLabel = Utils.c(source, R.id.txt_card_label, "field 'txtCardLabel'", TextView.class);
        // These last three views carry only a click handler, so no activity field is filled and
        // the view is kept only for unbinding.
        view = Utils.findRequiredView(source, 2131231534, "method 'onClick'");
        view2131231534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231069, "method 'onClick'");
        view2131231069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131230923, "method 'onClick'");
        view2131230923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReportModuleActivity target = this.target;
        // A second unbind call fails here rather than touching fields that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else marks the binding as released even if a later step
        // throws.
        this.target = null;

        // The activity's view fields are set to null so it no longer holds on to the old view
        // hierarchy.
        target.refreshLayout = null;
        target.classicsHeader = null;
        target.mAppBarLayout = null;
        target.ivReport = null;
        target.txtReportTitle = null;
        target.txtMemo = null;
        target.ivBg = null;
        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.ivLeft = null;
        target.txtTitle = null;
        target.recyclerView = null;
        target.rlCard = null;
        target.ivLevel = null;
        target.txtCardName = null;
        target.ivSj = null;
        target.txtCardLabel = null;

        // The listeners are anonymous classes that capture target, so they are removed from the
        // views before the references are dropped; otherwise the views would keep the activity
        // reachable.
        view2131230992.setOnClickListener(null);
        view2131230992 = null;
        view2131231258.setOnClickListener(null);
        view2131231258 = null;
        view2131231534.setOnClickListener(null);
        view2131231534 = null;
        view2131231069.setOnClickListener(null);
        view2131231069 = null;
        view2131230923.setOnClickListener(null);
        view2131230923 = null;
    }
}
