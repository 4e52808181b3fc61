/*
 * Binds OrderDetailActivity's eight view fields by id and attaches debounced click listeners to
 * back, txtOpen and txt_copy. All three forward to the activity's one onClick, which dispatches on
 * the view id. unbind undoes both steps and can run only once.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * These three fields exist only so unbind can detach each listener from the view it was set on.
   */
  private View viewBack;

  private View viewTxtOpen;

  private View viewTxtCopy;

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and type-checked, so the layout must hold every one of these ids
    // with a matching view class, or binding fails at once.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", SimpleDraweeView.class);
    target.txtOrderTitle = Utils.findRequiredViewAsType(source, R.id.txtOrderTitle, "field 'txtOrderTitle'", TextView.class);
    target.txtPayMoney = Utils.findRequiredViewAsType(source, R.id.txtPayMoney, "field 'txtPayMoney'", TextView.class);
    target.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.txtOrderNo, "field 'txtOrderNo'", TextView.class);
    target.txtPayType = Utils.findRequiredViewAsType(source, R.id.txtPayType, "field 'txtPayType'", TextView.class);
    target.txtCreateTime = Utils.findRequiredViewAsType(source, R.id.txtCreateTime, "field 'txtCreateTime'", TextView.class);
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txtPayTime, "field 'txtPayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // does not open two screens or copy twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOpen, "method 'onClick'");
    viewTxtOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_copy, "method 'onClick'");
    viewTxtCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Calling unbind twice throws; target is cleared before the fields so the check catches a
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.ivImage = null;
    target.txtOrderTitle = null;
    target.txtPayMoney = null;
    target.txtOrderNo = null;
    target.txtPayType = null;
    target.txtCreateTime = null;
    target.txtPayTime = null;

    // Clearing the listeners removes the anonymous classes' hold on the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTxtOpen.setOnClickListener(null);
    viewTxtOpen = null;
    viewTxtCopy.setOnClickListener(null);
    viewTxtCopy = null;
  }
}
