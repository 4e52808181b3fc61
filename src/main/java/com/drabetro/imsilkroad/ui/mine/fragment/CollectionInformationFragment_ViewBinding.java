/*
 * Binds the three annotated views of CollectionInformationFragment from the inflated layout, then
 * clears them again. The constructor looks up each view by id and expected type, and fails if one
 * is missing. unbind nulls the fields and can succeed only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.drabetro.imsilkroad.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionInformationFragment_ViewBinding implements Unbinder {
  private CollectionInformationFragment target;

  public CollectionInformationFragment_ViewBinding(CollectionInformationFragment target,
      View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeat call fails fast.
    this.target = null;

    target.loadingView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
