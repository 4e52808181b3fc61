/*
 * Binds NeedFeedbackActivity's views and clicks. The constructor looks up the four views in the
 * source view, stores them in the activity's fields, and attaches click listeners to txtCommit,
 * btn_back and rl_top that all forward to target.onClick. unbind clears those fields and listeners
 * and may run only once.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.flyco.roundview.RoundTextView;

public class NeedFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private NeedFeedbackActivity target;

  private View commitView;

  private View backView;

  private View typeView;

  public NeedFeedbackActivity_ViewBinding(final NeedFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.c(source, R.id.et_content, "field 'etContent'", EditText.class);
    // txtCommit is looked up once as a plain View, so the same instance both fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.txtCommit, "field 'txtCommit' and method 'onClick'");
    target.txtCommit = Utils.a(view, R.id.txtCommit, "field 'txtCommit'", RoundTextView.class);
    // The clickable views are kept only so unbind can remove their listeners.
    commitView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtType = Utils.c(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.ivRightArrow = Utils.c(source, R.id.ivRightArrow, "field 'ivRightArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top, "method 'onClick'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NeedFeedbackActivity target = this.target;
    // A second unbind fails here instead of hitting the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.txtCommit = null;
    target.txtType = null;
    target.ivRightArrow = null;

    // Clearing the listeners stops the views from holding references back to the activity through
    // the forwarding callbacks.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
