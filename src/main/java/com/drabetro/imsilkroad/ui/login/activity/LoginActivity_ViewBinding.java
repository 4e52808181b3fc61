/*
 * Binds LoginActivity's views and clicks in ButterKnife style. The constructor looks up nine views
 * into the activity's fields and attaches a DebouncingOnClickListener to five views, each
 * forwarding to LoginActivity.onClick. unbind reverses this by clearing the fields and detaching
 * the listeners, and it may run only once.
 */
package com.drabetro.imsilkroad.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.flyco.tablayout.CommonTabLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The click-target views are kept here so that unbind can detach their listeners; txtRegister,
   * txtForgotPwd, txtLogin and imgWxLogin are held only for that purpose.
   */
  private View viewTxtCode;

  private View viewTxtRegister;

  private View viewTxtForgotPwd;

  private View viewTxtLogin;

  private View viewImgWxLogin;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.c(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.llCodeLogin = Utils.c(source, R.id.llCodeLogin, "field 'llCodeLogin'", LinearLayout.class);
    target.etPhone = Utils.c(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.c(source, R.id.etCode, "field 'etCode'", EditText.class);
    // txtCode is both a bound field and a click target, so it is found once as a required view and
    // then given to Utils.a for the field.
    view = Utils.findRequiredView(source, R.id.txtCode, "field 'txtCode' and method 'onClick'");
    target.txtCode = Utils.a(view, R.id.txtCode, "field 'txtCode'", TextView.class);
    viewTxtCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPwdLogin = Utils.c(source, R.id.llPwdLogin, "field 'llPwdLogin'", LinearLayout.class);
    target.etAccount = Utils.c(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.c(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.txtAgreementTactics = Utils.c(source, R.id.txtAgreementTactics, "field 'txtAgreementTactics'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtRegister, "method 'onClick'");
    viewTxtRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtForgotPwd, "method 'onClick'");
    viewTxtForgotPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtLogin, "method 'onClick'");
    viewTxtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgWxLogin, "method 'onClick'");
    viewImgWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is set to null before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.llCodeLogin = null;
    target.etPhone = null;
    target.etCode = null;
    target.txtCode = null;
    target.llPwdLogin = null;
    target.etAccount = null;
    target.etPwd = null;
    target.txtAgreementTactics = null;

    // Detaching each listener stops later taps from reaching an activity whose fields are now
    // null.
    viewTxtCode.setOnClickListener(null);
    viewTxtCode = null;
    viewTxtRegister.setOnClickListener(null);
    viewTxtRegister = null;
    viewTxtForgotPwd.setOnClickListener(null);
    viewTxtForgotPwd = null;
    viewTxtLogin.setOnClickListener(null);
    viewTxtLogin = null;
    viewImgWxLogin.setOnClickListener(null);
    viewImgWxLogin = null;
  }
}
