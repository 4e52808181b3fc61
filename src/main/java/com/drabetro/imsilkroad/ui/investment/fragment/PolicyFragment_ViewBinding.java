/*
 * Connects the five view fields of PolicyFragment to views looked up by id in the given root view,
 * and unbind clears them again. Utils.findRequiredViewAsType throws when a required view is
 * missing or has the wrong type, and unbind works once only: a second call finds target null and
 * throws IllegalStateException.
 */
package com.drabetro.imsilkroad.ui.investment.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PolicyFragment_ViewBinding implements Unbinder {
  private PolicyFragment target;

  public PolicyFragment_ViewBinding(PolicyFragment target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView2 = Utils.findRequiredViewAsType(source, R.id.loadingView2, "field 'loadingView2'", XLoadingView.class);
  }

  @Override
  public void unbind() {
    PolicyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.loadingView = null;
    target.refreshLayout = null;
    target.banner = null;
    target.recyclerView = null;
    target.loadingView2 = null;
  }
}
