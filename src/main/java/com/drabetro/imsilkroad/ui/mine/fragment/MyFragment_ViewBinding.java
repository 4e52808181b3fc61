/*
 * Connects MyFragment to its inflated layout. The constructor looks up each bound id in the source
 * view and stores the view in the fragment's field. It also attaches a DebouncingOnClickListener
 * to each of the eighteen clickable ids, and every listener forwards to target.onClick. The
 * private View fields keep those clickable views so unbind can detach their listeners. unbind
 * clears the fragment's fields and all listeners, and calling it a second time throws
 * IllegalStateException.
 */
package com.drabetro.imsilkroad.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views. It is set to null in unbind, which is how a repeated unbind
   * is detected.
   */
  private MyFragment target;

  /**
   * This and each View field below holds one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View ivCardView;

  private View infoView;

  private View collectionView;

  private View attentionView;

  private View needView;

  private View reportView;

  private View contributeView;

  private View investmentView;

  private View orderView;

  private View eventView;

  private View membershipView;

  private View commentView;

  private View extraView;

  private View messageRowView;

  private View walletView;

  private View settingView;

  private View messageView;

  private View settingsButtonView;

  /**
   * source must contain every id looked up here. findRequiredView throws when an id is missing,
   * and the description string names the field or method in that error.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", CircleImageView.class);
    // Reused for each clickable lookup before its reference is stored in the matching field.
    View view;
    // iv_card is both a field and a click target. It is found once as a plain View, then cast to
    // ImageView for the field and also wired for clicks.
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onClick'");
    target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
    ivCardView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread runs the re-enable step posted after a click. This keeps a double tap from
    // opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onClick chooses its action by this view's id.
        target.onClick(p0);
      }
    });
    target.txtCollectNum = Utils.findRequiredViewAsType(source, R.id.txt_collect_num, "field 'txtCollectNum'", TextView.class);
    target.txtAttentionNum = Utils.findRequiredViewAsType(source, R.id.txt_attention_num, "field 'txtAttentionNum'", TextView.class);
    target.txtNeedNum = Utils.findRequiredViewAsType(source, R.id.txt_need_num, "field 'txtNeedNum'", TextView.class);
    target.txtVersionCode = Utils.findRequiredViewAsType(source, R.id.txt_version_code, "field 'txtVersionCode'", TextView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tv_vip_desc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tv_vip_desc'", TextView.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    // message_hint is bound as a plain View with no cast, because the fragment only toggles its
    // visibility.
    target.message_hint_view = Utils.findRequiredView(source, R.id.message_hint, "field 'message_hint_view'");
    // From here on, ids are click-only. No fragment field is set, and the view is kept only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onClick'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "method 'onClick'");
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_need, "method 'onClick'");
    needView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report, "method 'onClick'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contribute, "method 'onClick'");
    contributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_investment, "method 'onClick'");
    investmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_event, "method 'onClick'");
    eventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_membership, "method 'onClick'");
    membershipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_extra, "method 'onClick'");
    extraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_message_row and ll_message, bound further down, reach the same case in onClick.
    view = Utils.findRequiredView(source, R.id.ll_message_row, "method 'onClick'");
    messageRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_wallet is wired like the others, so its clicks still reach onClick and are reported
    // there.
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_setting and rl_settings, bound further down, share one case in onClick.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings, "method 'onClick'");
    settingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must follow a successful constructor call. Each listener field is dereferenced without a null
   * check.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind finds target already null and fails here instead of repeating the cleanup.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the rest of the cleanup, so a later call always sees the bindings
    // as cleared.
    this.target = null;

    // Drops the fragment's references to the layout's views so they can be released along with the
    // layout.
    target.txtName = null;
    target.ivAvater = null;
    target.ivCard = null;
    target.txtCollectNum = null;
    target.txtAttentionNum = null;
    target.txtNeedNum = null;
    target.txtVersionCode = null;
    target.rlCard = null;
    target.tvVipName = null;
    target.tv_vip_desc = null;
    target.top_layout = null;
    target.message_hint_view = null;

    // Each listener holds the fragment through its anonymous class. It is removed before the view
    // reference is dropped, so the views stop calling into the fragment.
    ivCardView.setOnClickListener(null);
    ivCardView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    needView.setOnClickListener(null);
    needView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    contributeView.setOnClickListener(null);
    contributeView = null;
    investmentView.setOnClickListener(null);
    investmentView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    eventView.setOnClickListener(null);
    eventView = null;
    membershipView.setOnClickListener(null);
    membershipView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    extraView.setOnClickListener(null);
    extraView = null;
    messageRowView.setOnClickListener(null);
    messageRowView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;
  }
}
