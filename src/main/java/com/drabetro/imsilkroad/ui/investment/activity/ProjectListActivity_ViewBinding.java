/*
 * Connects ProjectListActivity to its inflated layout. The constructor looks up each view by id
 * and stores it in the activity's fields. It also attaches a click listener to the back icon that
 * calls onClick. unbind later clears those fields and the listener. Construction and unbind happen
 * once each, in that order.
 */
package com.drabetro.imsilkroad.ui.investment.activity;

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

public class ProjectListActivity_ViewBinding implements Unbinder {
  private ProjectListActivity target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor.
   */
  private View clickView;

  public ProjectListActivity_ViewBinding(ProjectListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.c(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.classicsHeader = Utils.c(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
    target.mAppBarLayout = Utils.c(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.c(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // The back icon is found once as a plain View and reused for both the typed field and the
    // listener. findRequiredView throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.a(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    clickView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before
    // forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.txtTitle = Utils.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.recyclerView = Utils.c(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProjectListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.classicsHeader = null;
    target.mAppBarLayout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.ivLeft = null;
    target.txtTitle = null;
    target.line = null;
    target.recyclerView = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
