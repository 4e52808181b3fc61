/*
 * Binds MyReportActivity's title, loading view and swipe-menu list to views under a source view,
 * and sends back-image clicks to onClick. unbind clears these fields and the listener, and it
 * throws if called a second time.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;

public class MyReportActivity_ViewBinding implements Unbinder {
  private MyReportActivity target;

  /**
   * Held so unbind can remove the back-image listener.
   */
  private View viewImgBack;

  public MyReportActivity_ViewBinding(final MyReportActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", XLoadingView.class);
    // The list is looked up as SwipeMenuRecyclerView, so the view at recycler_view must be that
    // type or the cast fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.loadingView = null;
    target.recyclerView = null;

    // Removing the listener drops its reference to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
