/*
 * Connects SettingActivity to its inflated layout. Four views are looked up by id into the
 * activity's fields, and eight clickable views get listeners that forward to target.onClick, where
 * the view id selects the action. The clickable views are also kept in fields so unbind can detach
 * their listeners later. findRequiredView throws if an id is missing from source, so the layout
 * must contain every id listed here.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewBack;

  private View viewAccountSafe;

  private View viewAppSetting;

  private View viewFontSize;

  private View viewClearCache;

  private View viewPromotionCode;

  private View viewAboutUs;

  private View viewLogout;

  /**
   * Each click goes through ButterKnife's DebouncingOnClickListener, which ignores further clicks
   * until the current one has been dispatched, so a quick double tap runs onClick only once.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.txtCacheSize = Utils.c(source, R.id.txt_cache_size, "field 'txtCacheSize'", TextView.class);
    target.txtVersion = Utils.c(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
    target.aSwitch = Utils.c(source, R.id.swWIFI, "field 'aSwitch'", Switch.class);
    target.bSwitch = Utils.c(source, R.id.swFlow, "field 'bSwitch'", Switch.class);
    // The description string is used only to build the error message when the id cannot be found
    // in source.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAccountSafe, "method 'onClick'");
    viewAccountSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAppSetting, "method 'onClick'");
    viewAppSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFontSize, "method 'onClick'");
    viewFontSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClearCache, "method 'onClick'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPromotionCode, "method 'onClick'");
    viewPromotionCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAboutUs, "method 'onClick'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'onClick'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Can run only once: the first call nulls target, so a second call throws IllegalStateException
   * instead of touching the views again.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCacheSize = null;
    target.txtVersion = null;
    target.aSwitch = null;
    target.bSwitch = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // anonymous listeners that point back to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAccountSafe.setOnClickListener(null);
    viewAccountSafe = null;
    viewAppSetting.setOnClickListener(null);
    viewAppSetting = null;
    viewFontSize.setOnClickListener(null);
    viewFontSize = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewPromotionCode.setOnClickListener(null);
    viewPromotionCode = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
