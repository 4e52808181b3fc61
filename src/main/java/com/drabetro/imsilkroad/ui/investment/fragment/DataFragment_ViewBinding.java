/*
 * Wires DataFragment's annotated fields and click handler to the inflated layout. The constructor
 * looks up each required view by id, casts it to the field's type, and hooks both buttons to the
 * fragment's onClick through a debouncing listener. The two button views are kept only so unbind
 * can detach their listeners. unbind clears every field and may run once; a second call throws.
 */
package com.drabetro.imsilkroad.ui.investment.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.github.mikephil.charting.charts.LineChart;

public class DataFragment_ViewBinding implements Unbinder {
  private DataFragment target;

  private View viewOpenExponent;

  private View viewOpenCountry;

  public DataFragment_ViewBinding(DataFragment target, View source) {
    this.target = target;

    View view;
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", XLoadingView.class);
    target.txtZbTotal = Utils.findRequiredViewAsType(source, R.id.txt_zb_total, "field 'txtZbTotal'", TextView.class);
    target.txtZbRefresh = Utils.findRequiredViewAsType(source, R.id.txt_zb_refresh, "field 'txtZbRefresh'", TextView.class);
    target.txtZbSub = Utils.findRequiredViewAsType(source, R.id.txt_zb_sub, "field 'txtZbSub'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'mLineChart'", LineChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtLineChartLabel = Utils.findRequiredViewAsType(source, R.id.txt_line_chart_label, "field 'txtLineChartLabel'", TextView.class);
    target.txtBarChartLabel = Utils.findRequiredViewAsType(source, R.id.txt_bar_chart_label, "field 'txtBarChartLabel'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_exponent, "method 'onClick'");
    viewOpenExponent = view;
    // Debounced so that rapid repeat taps are dropped, then passed to the fragment, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_country, "method 'onClick'");
    viewOpenCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DataFragment target = this.target;
    // target is cleared right after this check, so any later call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.txtZbTotal = null;
    target.txtZbRefresh = null;
    target.txtZbSub = null;
    target.mLineChart = null;
    target.recyclerView = null;
    target.txtLineChartLabel = null;
    target.txtBarChartLabel = null;
    target.rv = null;

    viewOpenExponent.setOnClickListener(null);
    viewOpenExponent = null;
    viewOpenCountry.setOnClickListener(null);
    viewOpenCountry = null;
  }
}
