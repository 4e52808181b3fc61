/*
 * Fills the view fields of a SearchResultActivity1 from its layout and wires its taps. Each field
 * is looked up by id in the source view and cast to its required type. Three views share one
 * debounced listener that calls the activity's onClick. unbind drops only the reference to the
 * activity; the fields and listeners it set stay in place.
 */
package com.drabetro.imsilkroad.ui.search.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.SearchEditText;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// ButterKnife's generated binding of SearchResultActivity1 (its @BindView fields and @OnClick), missing from the sources.
public class SearchResultActivity1_ViewBinding implements Unbinder {
  private SearchResultActivity1 target;

  public SearchResultActivity1_ViewBinding(final SearchResultActivity1 target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message, so a layout mismatch fails when the screen binds rather than later as
    // a null.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", SearchEditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", LinearLayout.class);
    target.txtFilter = Utils.findRequiredViewAsType(source, R.id.txtFilter, "field 'txtFilter' and method 'onClick'", TextView.class);
    target.txtClassify = Utils.findRequiredViewAsType(source, R.id.txtClassify, "field 'txtClassify' and method 'onClick'", TextView.class);
    // One listener instance serves all three views, and onClick receives the tapped view itself.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // ivClose has no field, so it is looked up only to attach the shared listener.
    Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'").setOnClickListener(click);
    target.txtClassify.setOnClickListener(click);
    target.txtFilter.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
