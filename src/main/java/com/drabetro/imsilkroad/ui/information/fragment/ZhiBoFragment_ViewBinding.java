/*
 * Looks up the three views the fragment needs in the inflated layout by id and stores them in its
 * fields, then nulls them again on unbind. unbind can succeed only once, because it clears target
 * and a second call throws IllegalStateException.
 */
package com.drabetro.imsilkroad.ui.information.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhiBoFragment_ViewBinding implements Unbinder {
  private ZhiBoFragment target;

  public ZhiBoFragment_ViewBinding(ZhiBoFragment target, View source) {
    this.target = target;

    target.loadingView = Utils.c(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    target.refreshLayout = Utils.c(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhiBoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind hits the exception above.
    this.target = null;

    target.loadingView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
