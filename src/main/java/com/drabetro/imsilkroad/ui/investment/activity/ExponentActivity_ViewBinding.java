/*
 * Connects ExponentActivity to its layout. The constructor looks up thirteen required views and
 * assigns them to the activity's fields, then routes clicks on back, five category views and cycle
 * to the activity's single onClick, which tells them apart by view id. Each clickable view is kept
 * in its own field so unbind can detach its listener, and unbind also nulls every bound field. A
 * view missing from source makes the lookup throw with the field or method named, and a second
 * unbind throws IllegalStateException.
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

public class ExponentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind.
   */
  private ExponentActivity target;

  private View backView;

  /**
   * cat1View to cat5View hold the five category views. Like backView and cycleView, they exist
   * only so unbind can detach the listeners.
   */
  private View cat1View;

  private View cat2View;

  private View cat3View;

  private View cat4View;

  private View cat5View;

  private View cycleView;

  public ExponentActivity_ViewBinding(final ExponentActivity target, View source) {
    this.target = target;

    // Reused for each clickable view while its listener is attached.
    View view;
    // findRequiredViewAsType also checks the view's class, so an id bound to a different widget
    // type fails here.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    target.txt4 = Utils.findRequiredViewAsType(source, R.id.txt4, "field 'txt4'", TextView.class);
    target.txtExponent = Utils.findRequiredViewAsType(source, R.id.txtExponent, "field 'txtExponent'", TextView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txtLabel, "field 'txtLabel'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'mLineChart'", LineChart.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.mBarChart, "field 'mBarChart'", BarChart.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.llPie = Utils.findRequiredViewAsType(source, R.id.llPie, "field 'llPie'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Debouncing drops repeat taps until the main thread runs its queued reset, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // All seven handlers forward to the same onClick. Each one listens on its own view, so the
    // order in which they are attached does not matter.
    view = Utils.findRequiredView(source, R.id.cat1, "method 'onClick'");
    cat1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat2, "method 'onClick'");
    cat2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat3, "method 'onClick'");
    cat3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat4, "method 'onClick'");
    cat4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cat5, "method 'onClick'");
    cat5View = view;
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
    // Copies target to a local before clearing the field, so the null check makes a repeated
    // unbind throw instead of clearing again.
    ExponentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.ll = null;
    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
    target.txt4 = null;
    target.txtExponent = null;
    target.txtLabel = null;
    target.mLineChart = null;
    target.mBarChart = null;
    target.mPieChart = null;
    target.webView = null;
    target.llPie = null;

    // Listeners are detached after the fields are nulled, so a click after unbind never reaches
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    cat1View.setOnClickListener(null);
    cat1View = null;
    cat2View.setOnClickListener(null);
    cat2View = null;
    cat3View.setOnClickListener(null);
    cat3View = null;
    cat4View.setOnClickListener(null);
    cat4View = null;
    cat5View.setOnClickListener(null);
    cat5View = null;
    cycleView.setOnClickListener(null);
    cycleView = null;
  }
}
