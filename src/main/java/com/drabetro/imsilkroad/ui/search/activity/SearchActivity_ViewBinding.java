/*
 * Connects SearchActivity's annotated fields to its layout views and sends clicks on the clear-all
 * and back views to its onClick, then undoes all of it on unbind. The constructor fills every
 * field from the source view and keeps the two clickable views so unbind can detach their
 * listeners.
 */
package com.drabetro.imsilkroad.ui.search.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.SearchEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View allClearView;

  private View backView;

  /**
   * Each lookup is required, so a missing view id raises an exception naming the field or method.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchEditText.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_all_clear, "field 'txtAllClear' and method 'onClick'");
    target.txtAllClear = Utils.castView(view, R.id.txt_all_clear, "field 'txtAllClear'", TextView.class);
    allClearView = view;
    // The debouncing listener passes the click on to target.onClick, where the switch on the view
    // id chooses the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.etSearch = null;
    target.llHistory = null;
    target.rvHistory = null;
    target.txtAllClear = null;
    target.line = null;
    target.rvHot = null;
    target.rl = null;

    // Detaching the listeners keeps the views from calling back into the activity after unbinding.
    allClearView.setOnClickListener(null);
    allClearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
