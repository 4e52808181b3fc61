/*
 * Connects a VideoDetailActivity to its layout. The constructor looks up each required view by id
 * and stores most of them in the activity's fields. It gives eleven of them debounced click
 * listeners, all forwarding to the activity's single onClick. A view that is missing from the
 * layout, or of the wrong type, makes construction throw with the quoted field or method name.
 * unbind must be called at most once: it nulls every field it set and detaches all eleven
 * listeners.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.dueeeke.videoplayer.player.IjkVideoView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind nulls it before clearing anything else, so a
   * repeated call throws instead of touching views again.
   */
  private VideoDetailActivity target;

  /**
   * The eleven view* fields hold every view given a listener, including three the activity has no
   * field for, so unbind can detach each listener.
   */
  private View viewIvLeft;

  private View viewBtnBottom;

  private View viewIvRight;

  private View viewTxtKaiTongHuiYuan;

  private View viewBtnExtra;

  private View viewTxtCheckAllComment;

  private View viewTxtCommentNum;

  private View viewTxtComment;

  private View viewIvSmallZan;

  private View viewIvStar;

  private View viewTxtZhuanji;

  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", XLoadingView.class);
    // For views that are both a field and a click source, one lookup serves both. The description
    // names both uses so a missing id reports each, and castView then checks the type before
    // assigning.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been re-enabled on the main thread, so a fast double tap reaches onClick once. Passing
    // the view on lets onClick tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVideoHuiYuan = Utils.findRequiredViewAsType(source, R.id.iv_video_huiyuan, "field 'ivVideoHuiYuan'", ImageView.class);
    target.txtVideoHuiYuanLabel = Utils.findRequiredViewAsType(source, R.id.txt_video_huiyuan_Label, "field 'txtVideoHuiYuanLabel'", TextView.class);
    // txt_kaitong_huiyuan is both stored and clickable, like iv_left and iv_right above, so it
    // follows the same pattern: find, cast, remember, listen.
    view = Utils.findRequiredView(source, R.id.txt_kaitong_huiyuan, "field 'txtKaiTongHuiYuan' and method 'onClick'");
    target.txtKaiTongHuiYuan = Utils.castView(view, R.id.txt_kaitong_huiyuan, "field 'txtKaiTongHuiYuan'", TextView.class);
    viewTxtKaiTongHuiYuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only views are looked up and type-checked in one step with findRequiredViewAsType and
    // get no listener, so unbind only nulls them.
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.ijkVideoView, "field 'ijkVideoView'", IjkVideoView.class);
    target.txtVideoTitle = Utils.findRequiredViewAsType(source, R.id.txt_video_title, "field 'txtVideoTitle'", TextView.class);
    target.txtCate = Utils.findRequiredViewAsType(source, R.id.txt_cate, "field 'txtCate'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'txtAuthor'", TextView.class);
    target.rlZhuanji = Utils.findRequiredViewAsType(source, R.id.rl_zhuanji, "field 'rlZhuanji'", RelativeLayout.class);
    target.rvZhuanji = Utils.findRequiredViewAsType(source, R.id.rv_zhuanji, "field 'rvZhuanji'", RecyclerView.class);
    target.rlTuiJian = Utils.findRequiredViewAsType(source, R.id.rl_tuijian, "field 'rlTuiJian'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtAllCommentNum = Utils.findRequiredViewAsType(source, R.id.txt_all_comment_num, "field 'txtAllCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_check_all_comment, "field 'txtCheckAllComment' and method 'onClick'");
    target.txtCheckAllComment = Utils.castView(view, R.id.txt_check_all_comment, "field 'txtCheckAllComment'", TextView.class);
    viewTxtCheckAllComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_card = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'll_card'", LinearLayout.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtZanNum = Utils.findRequiredViewAsType(source, R.id.txt_zan_num, "field 'txtZanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_comment_num, "field 'txtCommentNum' and method 'onClick'");
    target.txtCommentNum = Utils.castView(view, R.id.txt_comment_num, "field 'txtCommentNum'", TextView.class);
    viewTxtCommentNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_comment, "field 'txtComment' and method 'onClick'");
    target.txtComment = Utils.castView(view, R.id.txt_comment, "field 'txtComment'", TextView.class);
    viewTxtComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small_zan, "field 'ivSmallZan' and method 'onClick'");
    target.ivSmallZan = Utils.castView(view, R.id.iv_small_zan, "field 'ivSmallZan'", ImageView.class);
    viewIvSmallZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'ivStar' and method 'onClick'");
    target.ivStar = Utils.castView(view, R.id.iv_star, "field 'ivStar'", ImageView.class);
    viewIvStar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    // txt_zhuanji, btn_bottom and btn_extra are click sources only. Their descriptions mention
    // just the method and nothing is assigned on target, so the view* field is the only reference
    // the binding keeps to them.
    view = Utils.findRequiredView(source, R.id.txt_zhuanji, "method 'onClick'");
    viewTxtZhuanji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom, "method 'onClick'");
    viewBtnBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_extra, "method 'onClick'");
    viewBtnExtra = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing this.target lets the rest of unbind reach the activity
    // while the field already marks the binding as released.
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the activity no longer
    // refers to the layout's views. A field added to the constructor needs a matching line here.
    target.loadingView = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.ivVideoHuiYuan = null;
    target.txtVideoHuiYuanLabel = null;
    target.txtKaiTongHuiYuan = null;
    target.ijkVideoView = null;
    target.txtVideoTitle = null;
    target.txtCate = null;
    target.txtTime = null;
    target.txtDesc = null;
    target.txtAuthor = null;
    target.rlZhuanji = null;
    target.rvZhuanji = null;
    target.rlTuiJian = null;
    target.recyclerView = null;
    target.txtAllCommentNum = null;
    target.rvComment = null;
    target.txtCheckAllComment = null;
    target.ll_card = null;
    target.txtPrice = null;
    target.txtZanNum = null;
    target.txtCommentNum = null;
    target.txtComment = null;
    target.ivSmallZan = null;
    target.ivStar = null;
    target.llComment = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity and would otherwise keep it reachable through the view.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTxtKaiTongHuiYuan.setOnClickListener(null);
    viewTxtKaiTongHuiYuan = null;
    viewTxtCheckAllComment.setOnClickListener(null);
    viewTxtCheckAllComment = null;
    viewTxtCommentNum.setOnClickListener(null);
    viewTxtCommentNum = null;
    viewTxtComment.setOnClickListener(null);
    viewTxtComment = null;
    viewIvSmallZan.setOnClickListener(null);
    viewIvSmallZan = null;
    viewIvStar.setOnClickListener(null);
    viewIvStar = null;
    viewTxtZhuanji.setOnClickListener(null);
    viewTxtZhuanji = null;
    viewBtnBottom.setOnClickListener(null);
    viewBtnBottom = null;
    // This is the last of the eleven listeners. Every view* field is null after this, so the
    // binding holds no reference to the layout.
    viewBtnExtra.setOnClickListener(null);
    viewBtnExtra = null;
  }
}
