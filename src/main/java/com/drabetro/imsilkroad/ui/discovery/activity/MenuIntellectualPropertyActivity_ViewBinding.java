/*
 * Binds MenuIntellectualPropertyActivity's view fields from its layout and routes taps on the back
 * icon to the activity's onClick. The constructor fills eight fields and one debounced listener.
 * unbind nulls them all and detaches the listener, and succeeds only once per binding.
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

public class MenuIntellectualPropertyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it first, so a second call throws.
   */
  private MenuIntellectualPropertyActivity target;

  private View viewIvLeft;

  public MenuIntellectualPropertyActivity_ViewBinding(
      final MenuIntellectualPropertyActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // ivLeft is both a field and a click target. It is looked up once, cast for the field, and the
    // same view instance receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener drops a tap that arrives while an earlier bound click is still being
    // handled, so a double tap cannot call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MenuIntellectualPropertyActivity target = this.target;
    // A repeated unbind stops here before any field or listener is touched.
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

    // The listener captures target, so it is detached as well as the view reference being dropped.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
