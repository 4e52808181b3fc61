/*
 * Binds ChangePhoneActivity's four view fields and sends taps on the SMS code button, the left
 * icon and the view with id 2131231512 to its onClick. The three clickable views are kept in
 * fields only so that unbind() can remove their listeners after clearing the activity's fields.
 * Calling unbind() a second time throws.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * One field per clickable view; unbind() uses each one to detach that view's listener.
   */
  private View view2131231586;

  private View view2131230992;

  private View view2131231512;

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    // The code button is both a field and a click source, so it is found untyped, then cast to
    // TextView, and the untyped reference is kept.
    view = Utils.findRequiredView(source, R.id.txt_phone_code, "field 'txtPhoneCode' and method 'onClick'");
    target.txtPhoneCode = Utils.castView(view, R.id.txt_phone_code, "field 'txtPhoneCode'", TextView.class);
    view2131231586 = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself, so a double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // No activity field exists for the left icon or the 2131231512 view, so only a listener is
    // set; a missing id still throws.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, 2131231512, "method 'onClick'");
    view2131231512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Nulling target before clearing makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.etPhone = null;
    target.etPhoneCode = null;
    target.txtPhoneCode = null;

    // Detaching each listener stops these views from keeping the activity reachable through the
    // anonymous classes.
    view2131231586.setOnClickListener(null);
    view2131231586 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131231512.setOnClickListener(null);
    view2131231512 = null;
  }
}
