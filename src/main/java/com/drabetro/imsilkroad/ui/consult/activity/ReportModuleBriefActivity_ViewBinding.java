/*
 * Binds ReportModuleBriefActivity's four view fields from the source hierarchy, sends clicks on
 * the back view to its onClick, and releases both in unbind. The back view is used only for its
 * click handler, so no activity field is filled from it. The constructor keeps it in
 * view2131230992 so unbind can remove the listener, and unbind rejects a second call through the
 * cleared target.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class ReportModuleBriefActivity_ViewBinding implements Unbinder {
    private ReportModuleBriefActivity target;

    private View view2131230992;

    public ReportModuleBriefActivity_ViewBinding(final ReportModuleBriefActivity target, View source) {
        this.target = target;

        target.ivBg = Utils.c(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivReport = Utils.c(source, R.id.iv_report, "field 'ivReport'", ImageView.class);
        target.txtReportTitle = Utils.c(source, R.id.txt_report_name, "field 'txtReportTitle'", TextView.class);
        target.txtMemo = Utils.c(source, R.id.txt_memo, "field 'txtMemo'", TextView.class);
        // findRequiredView fails when the id is absent, so the bound layout must contain iv_left.
        View view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        view2131230992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReportModuleBriefActivity target = this.target;
        // Calling unbind twice throws instead of touching released fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBg = null;
        target.ivReport = null;
        target.txtReportTitle = null;
        target.txtMemo = null;

        // Removing the listener breaks the link from the view back to the activity, which is
        // captured in the anonymous class.
        view2131230992.setOnClickListener(null);
        view2131230992 = null;
    }
}
