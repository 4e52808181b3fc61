/*
 * Fills the three view fields of a MessageFragment from the source view, using the refreshLayout,
 * loadingView and recyclerView ids, and sets them back to null on unbind. The fragment's list and
 * loading logic depend on these fields being set. Each binding can be unbound only once.
 */
package com.drabetro.imsilkroad.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.c(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingView = Utils.c(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    target.recyclerView = Utils.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind finds target already null and throws, so call unbind at most once for each
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.loadingView = null;
    target.recyclerView = null;
  }
}
