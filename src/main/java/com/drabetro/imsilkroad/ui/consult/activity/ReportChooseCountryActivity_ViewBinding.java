/*
 * Binds the tab layout, loading view and both recycler views of ReportChooseCountryActivity into
 * its fields, and sends taps on the back view to target.onClick. The back view is kept so that
 * unbind can remove its listener. unbind nulls the four fields, and a second call throws
 * IllegalStateException.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.flyco.tablayout.CommonTabLayout;

public class ReportChooseCountryActivity_ViewBinding implements Unbinder {
  private ReportChooseCountryActivity target;

  private View view2131230992;

  public ReportChooseCountryActivity_ViewBinding(final ReportChooseCountryActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.c(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.loadingView = Utils.c(source, R.id.loading_view, "field 'loadingView'", XLoadingView.class);
    target.rvH = Utils.c(source, R.id.rv_h, "field 'rvH'", RecyclerView.class);
    target.recyclerView = Utils.c(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The back view has no field in the activity. It is looked up only to attach the click
    // listener, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230992 = view;
    // Debouncing drops a repeat tap that arrives before the previous one has been handled, so
    // finish is not requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportChooseCountryActivity target = this.target;
    // The null target marks bindings that are already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.loadingView = null;
    target.rvH = null;
    target.recyclerView = null;

    view2131230992.setOnClickListener(null);
    view2131230992 = null;
  }
}
