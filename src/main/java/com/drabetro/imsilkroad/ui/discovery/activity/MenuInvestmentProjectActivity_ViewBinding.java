/*
 * Binds the activity's annotated views and routes taps on the country, industry and back views to
 * its onClick; unbind reverses all of this. The three clickable views are kept in fields only so
 * their listeners can be removed later.
 */
package com.drabetro.imsilkroad.ui.discovery.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MenuInvestmentProjectActivity_ViewBinding implements Unbinder {
  private MenuInvestmentProjectActivity target;

  private View allCountryView;

  private View allIndustryView;

  private View backView;

  public MenuInvestmentProjectActivity_ViewBinding(final MenuInvestmentProjectActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtTitle = b_2.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.loadingView = b_2.c(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    target.refreshLayout = b_2.c(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mAppBarLayout = b_2.c(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.rvH = b_2.c(source, R.id.rv_h, "field 'rvH'", RecyclerView.class);
    target.recyclerView = b_2.c(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = b_2.b(source, R.id.ll_all_country, "field 'llAllCountry' and method 'onClick'");
    target.llAllCountry = b_2.a(view, R.id.ll_all_country, "field 'llAllCountry'", LinearLayout.class);
    allCountryView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = b_2.b(source, R.id.ll_all_industry, "field 'llAllIndustry' and method 'onClick'");
    target.llAllIndustry = b_2.a(view, R.id.ll_all_industry, "field 'llAllIndustry'", LinearLayout.class);
    allIndustryView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.txtAllCountry = b_2.c(source, R.id.txt_all_country, "field 'txtAllCountry'", TextView.class);
    target.txtAllIndustry = b_2.c(source, R.id.txt_all_industry, "field 'txtAllIndustry'", TextView.class);
    view = b_2.b(source, R.id.txt_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Can run only once: a second call finds target null and throws IllegalStateException. After
   * this the activity's view fields are null, so later activity code must expect that, as
   * showLoading does for refreshLayout.
   */
  @Override
  public void unbind() {
    MenuInvestmentProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.loadingView = null;
    target.refreshLayout = null;
    target.mAppBarLayout = null;
    target.rvH = null;
    target.recyclerView = null;
    target.llAllCountry = null;
    target.llAllIndustry = null;
    target.txtAllCountry = null;
    target.txtAllIndustry = null;

    // Removing the listeners stops these views from holding the forwarding objects, which
    // reference the activity.
    allCountryView.setOnClickListener(null);
    allCountryView = null;
    allIndustryView.setOnClickListener(null);
    allIndustryView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
