/*
 * Connects MenuGlobalDataActivity to its layout. The constructor looks up nine required views by
 * id and stores them in the activity's fields. It then attaches debounced click listeners to three
 * views, and each listener forwards to the activity's onClick. unbind reverses both steps, nulling
 * the fields and detaching the listeners, and can succeed only once per binding.
 */
package com.drabetro.imsilkroad.ui.discovery.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.github.mikephil.charting.charts.LineChart;

public class MenuGlobalDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it before anything else, so a repeated unbind is detected.
   */
  private MenuGlobalDataActivity target;

  private View viewIvLeft;

  private View viewTxtLastDay;

  private View viewTxtToday;

  public MenuGlobalDataActivity_ViewBinding(final MenuGlobalDataActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType lookup throws, naming the quoted field, when the id is missing
    // from the layout or the view has another type. A layout change therefore fails here rather
    // than as a later null dereference.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", XLoadingView.class);
    target.txtZbTotal = Utils.findRequiredViewAsType(source, R.id.txt_zb_total, "field 'txtZbTotal'", TextView.class);
    target.txtZbRefresh = Utils.findRequiredViewAsType(source, R.id.txt_zb_refresh, "field 'txtZbRefresh'", TextView.class);
    target.txtZbSub = Utils.findRequiredViewAsType(source, R.id.txt_zb_sub, "field 'txtZbSub'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mLineChart'", LineChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtLineChartLabel = Utils.findRequiredViewAsType(source, R.id.txt_line_chart_label, "field 'txtLineChartLabel'", TextView.class);
    target.txtBarChartLabel = Utils.findRequiredViewAsType(source, R.id.txt_bar_chart_label, "field 'txtBarChartLabel'", TextView.class);
    // The back, txt_list and txt_zb_total views all share one onClick, which must tell them apart
    // by v.getId(). txt_zb_total is both a bound field and a click target.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewIvLeft = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier bound click is still
    // being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_list, "method 'onClick'");
    viewTxtLastDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zb_total, "method 'onClick'");
    viewTxtToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MenuGlobalDataActivity target = this.target;
    // Reached on a second unbind call, before any view is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.loadingView = null;
    target.txtZbTotal = null;
    target.txtZbRefresh = null;
    target.txtZbSub = null;
    target.mLineChart = null;
    target.recyclerView = null;
    target.txtLineChartLabel = null;
    target.txtBarChartLabel = null;

    // Each anonymous listener captures target, so the listener is removed from its view, not just
    // the field reference dropped.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTxtLastDay.setOnClickListener(null);
    viewTxtLastDay = null;
    viewTxtToday.setOnClickListener(null);
    viewTxtToday = null;
  }
}
