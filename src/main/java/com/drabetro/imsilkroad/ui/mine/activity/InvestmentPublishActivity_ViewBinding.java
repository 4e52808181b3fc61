/*
 * Wires an InvestmentPublishActivity to its inflated layout. The constructor looks up the title
 * text, sliding tab strip and view pager by id and stores them in the activity's fields. It then
 * gives the back icon and the contribute button click listeners that both forward to the
 * activity's onClick. unbind undoes all of this and may be called only once.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import com.drabetro.imsilkroad.R;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

public class InvestmentPublishActivity_ViewBinding implements Unbinder {
  private InvestmentPublishActivity target;

  /**
   * Kept so unbind can detach this listener; the constructor reuses one local variable for both
   * clickable views.
   */
  private View backView;

  private View actionView;

  public InvestmentPublishActivity_ViewBinding(final InvestmentPublishActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or is another type, and the quoted string names
    // the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contribute, "method 'onClick'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InvestmentPublishActivity target = this.target;
    // Because target is cleared first, a second unbind fails here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
