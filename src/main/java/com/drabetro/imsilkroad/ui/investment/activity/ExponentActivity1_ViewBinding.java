/*
 * Connects ExponentActivity1 to its layout. The constructor looks up each required view in source,
 * assigns it to the activity's field and routes clicks on back and cycle to the activity's
 * onClick; unbind reverses all of this. A missing view makes the lookup throw with the field or
 * method named in the message, and a second unbind throws IllegalStateException.
 */
package com.drabetro.imsilkroad.ui.investment.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class ExponentActivity1_ViewBinding implements Unbinder {
  private ExponentActivity1 target;

  /**
   * The click views are kept so that unbind can remove their listeners.
   */
  private View backView;

  private View cycleView;

  public ExponentActivity1_ViewBinding(final ExponentActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the widget class, so an id bound to a different view type
    // fails here.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.txtExponent = Utils.findRequiredViewAsType(source, R.id.txtExponent, "field 'txtExponent'", TextView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txtLabel, "field 'txtLabel'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'mLineChart'", LineChart.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.mBarChart, "field 'mBarChart'", BarChart.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops further taps until the main thread runs its queued reset, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cycle, "method 'onClick'");
    cycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExponentActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of nulling the fields a
    // second time.
    this.target = null;

    target.loadingView = null;
    target.txtTitle = null;
    target.ll = null;
    target.txtExponent = null;
    target.txtLabel = null;
    target.mLineChart = null;
    target.mBarChart = null;
    target.mPieChart = null;
    target.webView = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    cycleView.setOnClickListener(null);
    cycleView = null;
  }
}
