/*
 * Binds CountryReportAdviceActivity's image and two text fields to views in the given layout, and
 * forwards back-button clicks to its onClick through a debouncing listener. unbind clears those
 * fields and the listener exactly once; a second call throws because target is already null.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class CountryReportAdviceActivity_ViewBinding implements Unbinder {
    private CountryReportAdviceActivity target;

    /**
     * Kept so unbind can remove the listener it set.
     */
    private View backView;

    public CountryReportAdviceActivity_ViewBinding(
            final CountryReportAdviceActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks iv_report or that view is not an ImageView.
        target.ivReport = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'ivReport'", ImageView.class);
        target.txtReportTitle = Utils.findRequiredViewAsType(source, R.id.txt_report_title, "field 'txtReportTitle'", TextView.class);
        target.txtMemo = Utils.findRequiredViewAsType(source, R.id.txt_memo, "field 'txtMemo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // Repeated taps in quick succession produce one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled.
        CountryReportAdviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReport = null;
        target.txtReportTitle = null;
        target.txtMemo = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
