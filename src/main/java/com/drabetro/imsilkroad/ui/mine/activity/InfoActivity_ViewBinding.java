/*
 * Connects InfoActivity's annotated fields to views in the source layout and routes taps on eight
 * views to its single onClick method. The constructor assigns the nine view fields and attaches a
 * listener to each clickable view, keeping those views in fields of its own. a() later detaches
 * every listener and clears both sets of references.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.CircleImageView;

public class InfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by a(); a second a() call then throws.
   */
  private InfoActivity target;

  /**
   * Each of these fields holds a clickable view only so a() can remove its listener.
   */
  private View view2131230953;

  private View view2131231261;

  private View view2131230992;

  private View view2131231099;

  private View view2131231115;

  private View view2131231067;

  private View view2131231075;

  private View view2131231058;

  /**
   * Fields and listeners are set in one pass, so the activity's bound fields are usable once this
   * constructor returns.
   */
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The avatar and the country row are both a field and a click source, so one lookup feeds
    // both.
    view = Utils.b(source, R.id.iv_avater, "field 'ivAvater' and method 'onClick'");
    target.ivAvater = Utils.a(view, R.id.iv_avater, "field 'ivAvater'", CircleImageView.class);
    view2131230953 = view;
    // Each listener forwards the tapped view to target.onClick, which chooses the action by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    target.txtName = Utils.c(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtSex = Utils.c(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
    target.txtBirth = Utils.c(source, R.id.txt_birth, "field 'txtBirth'", TextView.class);
    target.txtCompany = Utils.c(source, R.id.txt_company, "field 'txtCompany'", TextView.class);
    target.txtAddress = Utils.c(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtCountry = Utils.c(source, R.id.txt_country, "field 'txtCountry'", TextView.class);
    view = Utils.b(source, R.id.rl_country, "field 'rlCountry' and method 'onClick'");
    target.rlCountry = Utils.a(view, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
    view2131231261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field in the activity; its view is kept here only for unbinding.
    view = Utils.b(source, R.id.iv_left, "method 'onClick'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.b(source, 2131231099, "method 'onClick'");
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.b(source, 2131231115, "method 'onClick'");
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.b(source, 2131231067, "method 'onClick'");
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.b(source, 2131231075, "method 'onClick'");
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.b(source, 2131231058, "method 'onClick'");
    view2131231058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if the bindings were already cleared. Otherwise it drops the
   * target first, then the activity's view fields, then each listener and stored view.
   */
  @Override
  public void a() {
    InfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this, the activity holds no references to the bound views.
    target.txtTitle = null;
    target.ivAvater = null;
    target.txtName = null;
    target.txtSex = null;
    target.txtBirth = null;
    target.txtCompany = null;
    target.txtAddress = null;
    target.txtCountry = null;
    target.rlCountry = null;

    // Each listener is removed before its view reference is dropped, so later taps no longer reach
    // the activity.
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131231261.setOnClickListener(null);
    view2131231261 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231058.setOnClickListener(null);
    view2131231058 = null;
  }
}
