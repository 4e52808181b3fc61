/*
 * Connects ZiXunFragment's view fields to the inflated layout, routes clicks on three filter rows
 * to its onClick, and undoes all of this in unbind. The constructor finds each required view by id
 * in source, casts it to the field's type and assigns it on target. A missing id or a wrong type
 * fails at once, and the error names the field. The three clickable rows are also kept in private
 * fields, because unbind needs them to detach their listeners after target's fields are nulled.
 * Construct once per view and call unbind at most once.
 */
package com.drabetro.imsilkroad.ui.information.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZiXunFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it as the marker that the bindings
   * are still live.
   */
  private ZiXunFragment target;

  /**
   * Held only so unbind can remove the click listener; the same instance is also stored in
   * target.llAllCountry.
   */
  private View viewAllCountry;

  private View viewAllClassify;

  private View viewAllIndustry;

  public ZiXunFragment_ViewBinding(final ZiXunFragment target, View source) {
    this.target = target;

    View view;
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.load, "field \'loadingView\'", XLoadingView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field \'refreshLayout\'", SmartRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field \'mAppBarLayout\'", AppBarLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field \'banner\'", ConvenientBanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field \'recyclerView\'", RecyclerView.class);
    // Found as a plain View first because the same instance both backs the field and receives the
    // listener. The description names both uses, so a failed lookup reports each one.
    view = Utils.findRequiredView(source, R.id.ll_all_country, "field \'llAllCountry\' and method \'onClick\'");
    target.llAllCountry = Utils.castView(view, R.id.ll_all_country, "field \'llAllCountry\'", LinearLayout.class);
    viewAllCountry = view;
    // The debouncing base class collapses taps that arrive in quick succession into one doClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_classify, "field \'llAllClassify\' and method \'onClick\'");
    target.llAllClassify = Utils.castView(view, R.id.ll_all_classify, "field \'llAllClassify\'", LinearLayout.class);
    viewAllClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_industry, "field \'llAllIndustry\' and method \'onClick\'");
    target.llAllIndustry = Utils.castView(view, R.id.ll_all_industry, "field \'llAllIndustry\'", LinearLayout.class);
    viewAllIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtAllCountry = Utils.findRequiredViewAsType(source, R.id.txt_all_country, "field \'txtAllCountry\'", TextView.class);
    target.txtAllClassify = Utils.findRequiredViewAsType(source, R.id.txt_all_classify, "field \'txtAllClassify\'", TextView.class);
    target.txtAllIndustry = Utils.findRequiredViewAsType(source, R.id.txt_all_industry, "field \'txtAllIndustry\'", TextView.class);
    target.loadingView2 = Utils.findRequiredViewAsType(source, R.id.load2, "field \'loadingView2\'", XLoadingView.class);
  }

  @Override
  public void unbind() {
    ZiXunFragment target = this.target;
    // A second unbind throws rather than passing silently, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.refreshLayout = null;
    target.mAppBarLayout = null;
    target.banner = null;
    target.recyclerView = null;
    target.llAllCountry = null;
    target.llAllClassify = null;
    target.llAllIndustry = null;
    target.txtAllCountry = null;
    target.txtAllClassify = null;
    target.txtAllIndustry = null;
    target.loadingView2 = null;

    // Removing the listeners drops the anonymous classes from the views, and those classes capture
    // target.
    viewAllCountry.setOnClickListener(null);
    viewAllCountry = null;
    viewAllClassify.setOnClickListener(null);
    viewAllClassify = null;
    viewAllIndustry.setOnClickListener(null);
    viewAllIndustry = null;
  }
}
