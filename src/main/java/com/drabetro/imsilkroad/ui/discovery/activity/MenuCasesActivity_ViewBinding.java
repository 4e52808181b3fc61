/*
 * Binds MenuCasesActivity's eight view fields from the source view and routes the back view's
 * clicks to the activity's onClick. The back view serves as both the ivLeft field and the click
 * source, so it is looked up once and reused. unbind clears every field, removes the listener and
 * throws if it runs twice.
 */
package com.drabetro.imsilkroad.ui.discovery.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MenuCasesActivity_ViewBinding implements Unbinder {
  private MenuCasesActivity target;

  /**
   * Back view, held so that unbind can remove its click listener.
   */
  private View view2131230992;

  public MenuCasesActivity_ViewBinding(final MenuCasesActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.c(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mAppBarLayout = Utils.c(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.c(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // The lookup message names both the field and the method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    // ivLeft is taken from the view already found rather than from a second search of source.
    target.ivLeft = Utils.a(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        // Clicks on the back view go to the activity's onClick, which finishes the activity for
        // iv_left.
        target.onClick(v);
      }
    });
    target.txtTitle = Utils.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.tabLayout = Utils.c(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.c(source, R.id.vp_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MenuCasesActivity target = this.target;
    // The first unbind nulls this.target, so a repeated call throws here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mAppBarLayout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.ivLeft = null;
    target.txtTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener releases the anonymous class that captured the activity.
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
  }
}
