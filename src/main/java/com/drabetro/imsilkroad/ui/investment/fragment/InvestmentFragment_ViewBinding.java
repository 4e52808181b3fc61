/*
 * Binds InvestmentFragment's tab strip, search icon and pager from the inflated layout and routes
 * taps on the icon, debounced, to the fragment's onClick. The icon is looked up once and serves
 * both as the ivSearch field and as the click source. unbind clears all three fields and the
 * listener, and throws if called twice.
 */
package com.drabetro.imsilkroad.ui.investment.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.flyco.tablayout.SlidingTabLayout;

public class InvestmentFragment_ViewBinding implements Unbinder {
  private InvestmentFragment target;

  private View viewSearch;

  public InvestmentFragment_ViewBinding(final InvestmentFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    // The same view found above is cast to ImageView, so the field and the click source are one
    // object.
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InvestmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.ivSearch = null;
    target.viewPager = null;

    // The listener is detached so the view no longer calls back into the fragment after unbinding.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
