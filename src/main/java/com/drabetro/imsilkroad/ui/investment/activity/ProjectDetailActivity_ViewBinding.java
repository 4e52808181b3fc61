/*
 * Connects ProjectDetailActivity to its layout. The constructor assigns seven required text views
 * to the activity's fields and routes clicks on back and share to its onClick; unbind nulls those
 * fields and detaches both listeners. A missing or wrongly typed view throws during construction,
 * and a second unbind throws IllegalStateException.
 */
package com.drabetro.imsilkroad.ui.investment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  private ProjectDetailActivity target;

  /**
   * Kept only so unbind can remove its listener; the same holds for shareView.
   */
  private View backView;

  private View shareView;

  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks both that the id exists in source and that the view is a TextView.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtProjectName = Utils.findRequiredViewAsType(source, R.id.txtProjectName, "field 'txtProjectName'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txtMoney, "field 'txtMoney'", TextView.class);
    target.txtNo = Utils.findRequiredViewAsType(source, R.id.txtNo, "field 'txtNo'", TextView.class);
    target.txtIndustry = Utils.findRequiredViewAsType(source, R.id.txtIndustry, "field 'txtIndustry'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txtArea, "field 'txtArea'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Debouncing drops repeat taps until the main thread runs its queued reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into an immediate exception.
    this.target = null;

    target.txtTitle = null;
    target.txtProjectName = null;
    target.txtMoney = null;
    target.txtNo = null;
    target.txtIndustry = null;
    target.txtArea = null;
    target.txtDate = null;

    // Detaching the listeners stops taps from reaching the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
