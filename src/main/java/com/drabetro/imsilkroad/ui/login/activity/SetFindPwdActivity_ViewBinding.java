/*
 * Binds SetFindPwdActivity's title and password fields and routes clicks on back, the
 * password-rule link and submit to the activity's onClick through debouncing listeners. unbind
 * clears the two fields and the three listeners, and throws if called a second time.
 */
package com.drabetro.imsilkroad.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class SetFindPwdActivity_ViewBinding implements Unbinder {
  private SetFindPwdActivity target;

  /**
   * The clicked views are kept only so unbind can detach their listeners.
   */
  private View viewBack;

  private View viewPwdRule;

  private View viewSubmit;

  public SetFindPwdActivity_ViewBinding(final SetFindPwdActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.etContent = Utils.c(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_password_rule, "method 'onClick'");
    viewPwdRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetFindPwdActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.etContent = null;

    // Detaching listeners drops their references to the activity held through the onClick
    // forwarding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPwdRule.setOnClickListener(null);
    viewPwdRule = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
