/*
 * Looks up ProjectFragment's widgets in the inflated view tree, stores them in the fragment's
 * fields, and sends clicks on the country and industry rows to the fragment's onClick. The
 * constructor needs the layout to be inflated first. unbind releases the references and listeners
 * and works only once, because a second call finds the target already cleared and throws.
 */
package com.drabetro.imsilkroad.ui.investment.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectFragment_ViewBinding implements Unbinder {
  private ProjectFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still detach the listener after that
   * field has been nulled.
   */
  private View llAllCountryView;

  private View llAllIndustryView;

  public ProjectFragment_ViewBinding(final ProjectFragment target, View source) {
    this.target = target;

    // A required lookup throws, with a message naming the field, when the id is missing from the
    // layout or the view has another type, so a broken layout fails here rather than as a later
    // null.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", XLoadingView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.rvH = Utils.findRequiredViewAsType(source, R.id.rvH, "field 'rvH'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_all_country, "field 'llAllCountry' and method 'onClick'");
    target.llAllCountry = Utils.castView(view, R.id.ll_all_country, "field 'llAllCountry'", LinearLayout.class);
    llAllCountryView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the constructor parameter captured by the listener, not this.target, so clicks
        // keep reaching the fragment until unbind removes the listener.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_industry, "field 'llAllIndustry' and method 'onClick'");
    target.llAllIndustry = Utils.castView(view, R.id.ll_all_industry, "field 'llAllIndustry'", LinearLayout.class);
    llAllIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtAllCountry = Utils.findRequiredViewAsType(source, R.id.txt_all_country, "field 'txtAllCountry'", TextView.class);
    target.txtAllIndustry = Utils.findRequiredViewAsType(source, R.id.txt_all_industry, "field 'txtAllIndustry'", TextView.class);
    target.loadingView2 = Utils.findRequiredViewAsType(source, R.id.loading_view2, "field 'loadingView2'", XLoadingView.class);
  }

  @Override
  public void unbind() {
    ProjectFragment target = this.target;
    // Reading the field into a local before clearing it lets this method both reject a repeat call
    // and still reach the fragment's fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.refreshLayout = null;
    target.mAppBarLayout = null;
    target.rvH = null;
    target.recyclerView = null;
    target.llAllCountry = null;
    target.llAllIndustry = null;
    target.txtAllCountry = null;
    target.txtAllIndustry = null;
    target.loadingView2 = null;

    llAllCountryView.setOnClickListener(null);
    llAllCountryView = null;
    llAllIndustryView.setOnClickListener(null);
    llAllIndustryView = null;
  }
}
