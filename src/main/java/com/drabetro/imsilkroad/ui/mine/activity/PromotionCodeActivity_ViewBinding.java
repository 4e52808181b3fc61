/*
 * Connects PromotionCodeActivity's view fields and click handling to an inflated layout. The
 * constructor looks up each required id in source and casts it into the matching field. It routes
 * clicks on the back icon, the confirm button, the invite-record row and the copy row to
 * target.onClick through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching those four listeners, and it may run only once.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.MyScrollView;
import com.flyco.roundview.RoundTextView;

public class PromotionCodeActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled, and it is null after unbind.
   */
  private PromotionCodeActivity target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners; the
   * invite-record and copy rows have no matching activity field.
   */
  private View ivLeftView;

  private View txtConfirmView;

  private View inviteRecordView;

  private View copyCodeView;

  public PromotionCodeActivity_ViewBinding(final PromotionCodeActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // findRequiredView throws if the id is missing from source and puts the description string in
    // its message. castView then checks the view's type before it is stored.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'scrollView'", MyScrollView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.txtInviteNum = Utils.findRequiredViewAsType(source, R.id.txt_invite_num, "field 'txtInviteNum'", TextView.class);
    target.txtScoreNum = Utils.findRequiredViewAsType(source, R.id.txt_score_num, "field 'txtScoreNum'", TextView.class);
    target.txtPromotionCode = Utils.findRequiredViewAsType(source, R.id.txt_promotion_code, "field 'txtPromotionCode'", TextView.class);
    target.llBind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'llBind'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'onClick'");
    target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", RoundTextView.class);
    txtConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtBinded = Utils.findRequiredViewAsType(source, R.id.txt_binded, "field 'txtBinded'", RoundTextView.class);
    // This row and the copy row are looked up only to attach the click route; neither is stored in
    // the activity.
    view = Utils.findRequiredView(source, R.id.ll_invite_record, "method 'onClick'");
    inviteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy_code, "method 'onClick'");
    copyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and then nulled first, so a second call finds null and throws instead of
    // clearing twice.
    PromotionCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.ivLeft = null;
    target.rlTop = null;
    target.scrollView = null;
    target.ll = null;
    target.txtInviteNum = null;
    target.txtScoreNum = null;
    target.txtPromotionCode = null;
    target.llBind = null;
    target.etCode = null;
    target.txtConfirm = null;
    target.txtBinded = null;

    // Listeners are detached so the views stop calling into the activity, and then the references
    // are dropped.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
    inviteRecordView.setOnClickListener(null);
    inviteRecordView = null;
    copyCodeView.setOnClickListener(null);
    copyCodeView = null;
  }
}
