/*
 * Binds Bind_Existing_Account_Activity's back icon, title, account and password fields, and its
 * two buttons. The back icon and both buttons are wired to the activity's single onClick. unbind
 * clears every bound field and listener once, and a second call throws.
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
import com.flyco.roundview.RoundTextView;

public class Bind_Existing_Account_Activity_ViewBinding implements Unbinder {
  private Bind_Existing_Account_Activity target;

  /**
   * One saved reference per clickable view, so unbind can remove each listener after the
   * activity's fields are nulled.
   */
  private View ivLeftView;

  private View txtBindView;

  private View txtNewBindView;

  public Bind_Existing_Account_Activity_ViewBinding(Bind_Existing_Account_Activity target,
      View source) {
    this.target = target;

    View view;
    // A missing or mistyped view throws at this point with a message naming the field and method,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // All three listeners forward to the same onClick, which tells them apart by view id. The ids
    // bound here must therefore match the cases in its switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_bind, "field 'txtBind' and method 'onClick'");
    target.txtBind = Utils.castView(view, R.id.txt_bind, "field 'txtBind'", RoundTextView.class);
    txtBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_new_bind, "field 'txtNewBind' and method 'onClick'");
    target.txtNewBind = Utils.castView(view, R.id.txt_new_bind, "field 'txtNewBind'", RoundTextView.class);
    txtNewBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying into a local before clearing this.target lets the null check reject a second call,
    // while the first call still clears the fields below.
    Bind_Existing_Account_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.txtTitle = null;
    target.txtRight = null;
    target.etAccount = null;
    target.etPassword = null;
    target.txtBind = null;
    target.txtNewBind = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    txtBindView.setOnClickListener(null);
    txtBindView = null;
    txtNewBindView.setOnClickListener(null);
    txtNewBindView = null;
  }
}
