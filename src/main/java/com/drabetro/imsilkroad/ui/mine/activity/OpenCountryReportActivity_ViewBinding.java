/*
 * Wires an OpenCountryReportActivity to its inflated layout with Butter Knife. The constructor
 * looks up six views by id into the activity's fields and attaches debounced click listeners to
 * the back and country views. Both listeners forward to the activity's single onClick, which tells
 * the views apart by id. unbind reverses all of this and can run only once per binding.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;

public class OpenCountryReportActivity_ViewBinding implements Unbinder {
  private OpenCountryReportActivity target;

  /**
   * Kept only so unbind can detach the listener from the same view, since the activity has no
   * field for it; viewTheCountry serves the same purpose.
   */
  private View viewBack;

  private View viewTheCountry;

  public OpenCountryReportActivity_ViewBinding(final OpenCountryReportActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout that lacks any of these ids, or holds a view of
    // another type, fails here rather than later.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    target.rvH = Utils.findRequiredViewAsType(source, R.id.rv_h, "field 'rvH'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv_3, "field 'rv3'", RecyclerView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.the_country, "method 'onClick'");
    viewTheCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenCountryReportActivity target = this.target;
    // A second unbind throws, and clearing target first is what makes that check hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.loadingView = null;
    target.rvH = null;
    target.recyclerView = null;
    target.rv3 = null;
    target.txtNum = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTheCountry.setOnClickListener(null);
    viewTheCountry = null;
  }
}
