/*
 * Connects the views of the collapsing header layout to the fields of ZhiXunZhuanTiActivity and
 * sends clicks on the back view to its onClick. The constructor looks up every view by id in the
 * source view and checks its type; a missing view or a wrong type fails at that point. unbind
 * clears the activity's fields and the back view's listener, and sets the binder's target to null
 * so a second call throws. The constructor must run before unbind.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ZhiXunZhuanTiActivity_ViewBinding implements Unbinder {
  private ZhiXunZhuanTiActivity target;

  private View ivLeftView;

  public ZhiXunZhuanTiActivity_ViewBinding(final ZhiXunZhuanTiActivity target, View source) {
    this.target = target;

    // Holds the back view, which is bound to both a field and the click method, so its listener
    // can be attached after the cast.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The layout id is header, but the activity field it fills is classicsHeader; the description
    // string uses the field name.
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'classicsHeader'", ClassicsHeader.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // The description names both the field and the method, so a missing back view reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhiXunZhuanTiActivity target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.refreshLayout = null;
    target.classicsHeader = null;
    target.mAppBarLayout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.ivLeft = null;
    target.txtTitle = null;
    target.recyclerView = null;

    // The listener is removed through the binder's own reference, because target.ivLeft was
    // already set to null above.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
