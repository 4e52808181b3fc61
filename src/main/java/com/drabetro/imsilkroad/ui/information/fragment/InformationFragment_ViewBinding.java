/*
 * Binds the tab strip, pager and add button of an InformationFragment through ButterKnife and
 * routes clicks on the add button and the search view to its onClick; unbind undoes both the field
 * assignments and the click listeners.
 */
package com.drabetro.imsilkroad.ui.information.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.flyco.tablayout.SlidingTabLayout;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  private View ivAddItemsView;

  private View searchView;

  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The add button is both a field and a click target, so it is looked up once and then cast;
    // the view is kept so unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.ivAddItems, "field 'ivAddItems' and method 'onClick'");
    target.ivAddItems = Utils.castView(view, R.id.ivAddItems, "field 'ivAddItems'", ImageView.class);
    ivAddItemsView = view;
    // The debouncing listener ignores a click arriving right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The search view has no field; it is held only here so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivAddItems = null;

    ivAddItemsView.setOnClickListener(null);
    ivAddItemsView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
