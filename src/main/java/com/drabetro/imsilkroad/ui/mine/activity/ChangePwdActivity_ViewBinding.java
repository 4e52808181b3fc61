/*
 * Connects ChangePwdActivity to its inflated layout: it fills the title and both password fields
 * and routes taps on the back icon, rules link and submit button to the activity's single onClick,
 * which tells them apart by view id. Each listener is a DebouncingOnClickListener, so a repeat tap
 * during the debounce window is dropped. unbind reverses all of this and may only be called once.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings are already cleared.
   */
  private ChangePwdActivity target;

  private View backView;

  private View ruleView;

  private View submitView;

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.etOldPwd = Utils.c(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.c(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    // findRequiredView throws if the id is missing from source, and the description string names
    // this binding in that error.
    backView = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ruleView = Utils.findRequiredView(source, R.id.txt_pwd_rules, "method 'onClick'");
    ruleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    submitView = Utils.findRequiredView(source, R.id.btn_change_pwd, "method 'onClick'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a second unbind call fails at the check above.
    this.target = null;

    target.txtTitle = null;
    target.etOldPwd = null;
    target.etNewPwd = null;

    // Listeners are detached so the views no longer reach the activity through these anonymous
    // classes.
    backView.setOnClickListener(null);
    backView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
