/*
 * Binds ChangeEmailActivity's four view fields and sends taps on the code button, the left icon
 * and the view with id 2131231512 to its onClick. The three clickable views are kept in fields so
 * that unbind() can detach their listeners after clearing the activity's fields. A second unbind()
 * throws.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class ChangeEmailActivity_ViewBinding implements Unbinder {
  private ChangeEmailActivity target;

  /**
   * One field per clickable view, each used only by unbind() to remove that view's listener.
   */
  private View view2131231533;

  private View view2131230992;

  private View view2131231512;

  public ChangeEmailActivity_ViewBinding(final ChangeEmailActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etEmailCode = Utils.findRequiredViewAsType(source, R.id.et_email_code, "field 'etEmailCode'", EditText.class);
    // The code button is both a field and a click source, so it is found untyped, then cast, and
    // the untyped reference is kept.
    view = Utils.findRequiredView(source, R.id.txt_email_code, "field 'txtEmailCode' and method 'onClick'");
    target.txtEmailCode = Utils.castView(view, R.id.txt_email_code, "field 'txtEmailCode'", TextView.class);
    view2131231533 = view;
    // The debounced wrapper lets a rapid repeated tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The left icon and the 2131231512 view have no activity field, so only their listener is set;
    // the lookup still throws if the id is missing.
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
    ChangeEmailActivity target = this.target;
    // target is set to null before anything is cleared, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.etEmail = null;
    target.etEmailCode = null;
    target.txtEmailCode = null;

    // Listeners are detached after the activity's fields are cleared; the view references stay
    // valid until their own null assignment.
    view2131231533.setOnClickListener(null);
    view2131231533 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131231512.setOnClickListener(null);
    view2131231512 = null;
  }
}
