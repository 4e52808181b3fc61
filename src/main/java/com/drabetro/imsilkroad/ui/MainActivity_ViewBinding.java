/*
 * Connects MainActivity to its layout. The constructor looks up each required view by id, stores
 * it in the activity's fields, and gives the five tab views debouncing click listeners that
 * forward to MainActivity.onClick. unbind reverses this by clearing the fields and removing the
 * listeners, and it can run only once.
 */
package com.drabetro.imsilkroad.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private MainActivity target;

  /**
   * Tab views are kept so unbind can remove their click listeners.
   */
  private View tabView1;

  private View tabView2;

  private View tabView3;

  private View tabView4;

  private View tabView5;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type; the
    // string names the field or method in that error.
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.txt4 = Utils.findRequiredViewAsType(source, R.id.txt4, "field 'txt4'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.txt5 = Utils.findRequiredViewAsType(source, R.id.txt5, "field 'txt5'", TextView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    view = Utils.findRequiredView(source, R.id.tab_view1, "method 'onClick'");
    tabView1 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_view2, "method 'onClick'");
    tabView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_view3, "method 'onClick'");
    tabView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_view4, "method 'onClick'");
    tabView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_view5, "method 'onClick'");
    tabView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt1 = null;
    target.iv1 = null;
    target.txt2 = null;
    target.iv2 = null;
    target.txt3 = null;
    target.iv3 = null;
    target.txt4 = null;
    target.iv4 = null;
    target.txt5 = null;
    target.iv5 = null;
    target.rootLayout = null;

    // Removing the listeners drops their captured references to the activity.
    tabView1.setOnClickListener(null);
    tabView1 = null;
    tabView2.setOnClickListener(null);
    tabView2 = null;
    tabView3.setOnClickListener(null);
    tabView3 = null;
    tabView4.setOnClickListener(null);
    tabView4 = null;
    tabView5.setOnClickListener(null);
    tabView5 = null;
  }
}
