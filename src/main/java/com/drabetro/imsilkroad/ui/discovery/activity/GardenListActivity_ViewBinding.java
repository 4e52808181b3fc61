/*
 * Connects a GardenListActivity to its inflated layout. The constructor fills the activity's six
 * view fields from the source view and hooks three clickable views to the activity's onClick. It
 * keeps each clickable view so that unbind can detach it later. unbind reverses both steps and may
 * run only once; a second call throws because target is already null.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GardenListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private GardenListActivity target;

  /**
   * Clickable views are held in fields only so unbind can clear their listeners.
   */
  private View view2131230992;

  private View view2131231059;

  private View view2131231060;

  public GardenListActivity_ViewBinding(final GardenListActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtAllArea = Utils.c(source, R.id.txt_all_area, "field 'txtAllArea'", TextView.class);
    target.txtAllClassify = Utils.c(source, R.id.txt_all_classify, "field 'txtAllClassify'", TextView.class);
    target.refreshLayout = Utils.c(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingView = Utils.c(source, R.id.xloadingView, "field 'loadingView'", XLoadingView.class);
    target.recyclerView = Utils.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back, all-area and all-classify views all route to the same onClick, which must tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        // The overridden a method passes every click on this view to the activity's single onClick
        // handler.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_area, "method 'onClick'");
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_classify, "method 'onClick'");
    view2131231060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GardenListActivity target = this.target;
    // Guards against unbinding twice: the first call nulls this.target, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtAllArea = null;
    target.txtAllClassify = null;
    target.refreshLayout = null;
    target.loadingView = null;
    target.recyclerView = null;

    // Clearing the listeners drops the anonymous classes, and with them their captured reference
    // to the activity.
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131231060.setOnClickListener(null);
    view2131231060 = null;
  }
}
