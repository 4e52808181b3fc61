package com.drabetro.imsilkroad.ui.discovery.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

/**
 * Connects the title and the back, confirm and cancel buttons to ScanConfirmLoginActivity.
 */
public class ScanConfirmLoginActivity_ViewBinding implements Unbinder {
  private ScanConfirmLoginActivity target;

  private View view2131230992;

  private View view2131231513;

  private View view2131231491;

  public ScanConfirmLoginActivity_ViewBinding(final ScanConfirmLoginActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
    view2131231513 = view;
    // Debouncing drops rapid repeat taps, so confirm does not post "pclogin" twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onClick'");
    view2131231491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanConfirmLoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131231513.setOnClickListener(null);
    view2131231513 = null;
    view2131231491.setOnClickListener(null);
    view2131231491 = null;
  }
}
