/*
 * Wires the report country detail screen to its layout. The constructor looks up each required
 * view inside the given root view and stores it into the activity's fields. It also attaches
 * debounced click listeners that all forward to the activity's single onClick method, which tells
 * the sources apart by view id. Four clickable views are kept here so unbind can detach their
 * listeners. Unbind then nulls every field it set, and it may run only once per binding.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import com.drabetro.imsilkroad.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ReportCountryDetailActivity_ViewBinding implements Unbinder {
    private ReportCountryDetailActivity target;
    /**
     * These views are held only so unbind can remove their listeners. The activity's fields cannot
     * serve for this, because three of these views are bound for their click alone and have no
     * field.
     */
    private View versionView;
    private View firstClickView;
    private View secondClickView;
    private View thirdClickView;

    public ReportCountryDetailActivity_ViewBinding(ReportCountryDetailActivity reportCountryDetailActivity, View view) {
        this.target = reportCountryDetailActivity;
        // A missing or wrongly typed view fails here with an exception that quotes the description
        // string. A layout lacking any of these ids therefore breaks construction instead of
        // leaving a null field.
        reportCountryDetailActivity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        reportCountryDetailActivity.loadingView = Utils.findRequiredViewAsType(view, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
        reportCountryDetailActivity.txtCommon = Utils.findRequiredViewAsType(view, R.id.txt_common, "field 'txtCommon'", TextView.class);
        // One lookup serves both the txtVersion field and its click listener, which is why the
        // description names both. castView then checks the type of the view already found instead
        // of searching again.
        View versionView = Utils.findRequiredView(view, R.id.txt_version, "field 'txtVersion' and method 'onClick'");
        reportCountryDetailActivity.txtVersion = Utils.castView(versionView, R.id.txt_version, "field 'txtVersion'", TextView.class);
        this.versionView = versionView;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled.
        versionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                reportCountryDetailActivity.onClick(view2);
            }
        });
        reportCountryDetailActivity.ivReport = Utils.findRequiredViewAsType(view, R.id.iv_report, "field 'ivReport'", SimpleDraweeView.class);
        reportCountryDetailActivity.txtReportName = Utils.findRequiredViewAsType(view, R.id.txt_report_name, "field 'txtReportName'", TextView.class);
        reportCountryDetailActivity.txtCountry = Utils.findRequiredViewAsType(view, R.id.txt_country, "field 'txtCountry'", TextView.class);
        reportCountryDetailActivity.ivCountry = Utils.findRequiredViewAsType(view, R.id.iv_country, "field 'ivCountry'", SimpleDraweeView.class);
        View firstClickView = Utils.findRequiredView(view, R.id.iv_left, "method 'onClick'");
        this.firstClickView = firstClickView;
        firstClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                reportCountryDetailActivity.onClick(view2);
            }
        });
        View secondClickView = Utils.findRequiredView(view, R.id.txt_right, "method 'onClick'");
        this.secondClickView = secondClickView;
        secondClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                reportCountryDetailActivity.onClick(view2);
            }
        });
        // This view is found by a numeric id instead of an R constant. Lookup and forwarding work
        // exactly as for the other click views.
        View thirdClickView = Utils.findRequiredView(view, 2131230961, "method 'onClick'");
        this.thirdClickView = thirdClickView;
        thirdClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                reportCountryDetailActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        ReportCountryDetailActivity reportCountryDetailActivity = this.target;
        // target is cleared just below, so a second unbind throws here instead of touching views
        // that are already gone.
        if (reportCountryDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        reportCountryDetailActivity.txtTitle = null;
        reportCountryDetailActivity.loadingView = null;
        reportCountryDetailActivity.txtCommon = null;
        reportCountryDetailActivity.txtVersion = null;
        reportCountryDetailActivity.ivReport = null;
        reportCountryDetailActivity.txtReportName = null;
        reportCountryDetailActivity.txtCountry = null;
        reportCountryDetailActivity.ivCountry = null;
        // Each listener is removed before its reference is dropped, so the views stop holding
        // anonymous listeners that capture the activity.
        this.versionView.setOnClickListener(null);
        this.versionView = null;
        this.firstClickView.setOnClickListener(null);
        this.firstClickView = null;
        this.secondClickView.setOnClickListener(null);
        this.secondClickView = null;
        this.thirdClickView.setOnClickListener(null);
        this.thirdClickView = null;
    }
}
