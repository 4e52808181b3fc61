/*
 * Connects views in the PostConsultFormActivity layout to the activity's fields and sends taps on
 * the commit and back views to target.onClick. The constructor does all the binding, and it keeps
 * both clickable views so that unbind can detach their listeners. Unbind then nulls every bound
 * field, so the activity must not touch them afterwards.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.CircleImageView;
import com.flyco.roundview.RoundTextView;

public class PostConsultFormActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. unbind sets it to null and then uses that null to
   * reject a second call.
   */
  private PostConsultFormActivity target;

  /**
   * Stored only so that unbind can remove the commit view's click listener.
   */
  private View view2131231509;

  /**
   * Stored only so that unbind can remove the back view's click listener.
   */
  private View view2131230992;

  public PostConsultFormActivity_ViewBinding(final PostConsultFormActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.ivAvater = Utils.c(source, R.id.iv_avater, "field 'ivAvater'", CircleImageView.class);
    target.txtName = Utils.c(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtTags = Utils.c(source, R.id.txt_tags, "field 'txtTags'", TextView.class);
    target.ivTags = Utils.c(source, R.id.iv_tags, "field 'ivTags'", ImageView.class);
    target.etContent = Utils.c(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The description string names both the field and the method, so the error raised for a
    // missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.txt_commit, "field 'txtCommit' and method 'onClick'");
    target.txtCommit = Utils.a(view, R.id.txt_commit, "field 'txtCommit'", RoundTextView.class);
    view2131231509 = view;
    // The ButterKnife debouncing listener ignores repeated taps that arrive before the previous
    // click has been handled, so one quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostConsultFormActivity target = this.target;
    // A second unbind fails loudly here instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.ivAvater = null;
    target.txtName = null;
    target.txtTags = null;
    target.ivTags = null;
    target.etContent = null;
    target.txtCommit = null;

    // Removing the listeners means the views stop referencing the activity through the anonymous
    // listeners once unbind has run.
    view2131231509.setOnClickListener(null);
    view2131231509 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
  }
}
