/*
 * Wires CollectionActivity to its layout: it fills the title, tab strip and pager fields, and it
 * sends taps on the back icon through a DebouncingOnClickListener to the activity's onClick.
 * unbind clears those fields and the listener, and it throws if called a second time.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View backView;

  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.tabLayout = Utils.c(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.c(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // Throws if img_back is missing from source, and the description string names this binding in
    // the error.
    backView = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any later unbind fail at the check above instead of touching
    // cleared fields.
    this.target = null;

    target.txtTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener drops the back view's reference to the activity held by the anonymous
    // class.
    backView.setOnClickListener(null);
    backView = null;
  }
}
