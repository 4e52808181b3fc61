/*
 * Connects RegisterCompleteActivity to its inflated layout. The constructor fills the activity's
 * bound view fields and attaches a click listener to each of the five clickable views, all
 * forwarding to the activity's single onClick; unbind reverses this. Each clickable view is kept
 * in its own field so unbind can detach its listener. Unbind may run only once, because a second
 * call throws.
 */
package com.drabetro.imsilkroad.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class RegisterCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private RegisterCompleteActivity target;

  private View viewIvCircle;

  private View viewBack;

  private View viewPwdRule;

  private View viewAgreement;

  private View viewRegister;

  public RegisterCompleteActivity_ViewBinding(final RegisterCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.etName = Utils.c(source, R.id.et_name, "field 'etName'", EditText.class);
    target.txtAlert = Utils.c(source, R.id.txt_alert, "field 'txtAlert'", TextView.class);
    target.etPwd = Utils.c(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdRepeat = Utils.c(source, R.id.et_pwd_repeat, "field 'etPwdRepeat'", EditText.class);
    target.etEmail = Utils.c(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.txtAgreementTactics = Utils.c(source, R.id.txt_agreement_tactics, "field 'txtAgreementTactics'", TextView.class);
    // iv_circle is both a bound field and a click target, so one required-view lookup serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_circle, "field 'iv_circle' and method 'onClick'");
    target.iv_circle = Utils.a(view, R.id.iv_circle, "field 'iv_circle'", ImageView.class);
    viewIvCircle = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap on register yields one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.txt_agreement, "method 'onClick'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind call hits the
    // check and throws instead of touching cleared views.
    RegisterCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.txtTitle = null;
    target.etName = null;
    target.txtAlert = null;
    target.etPwd = null;
    target.etPwdRepeat = null;
    target.etEmail = null;
    target.txtAgreementTactics = null;
    target.iv_circle = null;

    // Listeners are removed before the view fields are dropped, since once nulled the views could
    // no longer be reached to detach them.
    viewIvCircle.setOnClickListener(null);
    viewIvCircle = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPwdRule.setOnClickListener(null);
    viewPwdRule = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
