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

import com.drabetro.imsilkroad.widgets.CircleImageView;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.flyco.roundview.RoundTextView;

public class GalleryDetailActivity_ViewBinding implements Unbinder {
  private GalleryDetailActivity target;

  private View ivRightView;

  private View ivAvaterView;

  private View txtIsAttentionView;

  private View txtCheckAllCommentView;

  private View txtCommentNumView;

  private View txtCommentView;

  private View ivSmallZanView;

  private View ivStarView;

  private View view2131230992;

  private View view2131231489;

  private View view2131231122;

  private View view2131230989;

  public GalleryDetailActivity_ViewBinding(GalleryDetailActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, 2131231630, "field 'txtTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, 2131231011, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, 2131231011, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, 2131231125, "field 'loadingView'", XLoadingView.class);
    target.txtArticleTitle = Utils.findRequiredViewAsType(source, 2131231481, "field 'txtArticleTitle'", TextView.class);
    target.llAuthor = Utils.findRequiredViewAsType(source, 2131231064, "field 'llAuthor'", LinearLayout.class);
    target.txtReporterName = Utils.findRequiredViewAsType(source, 2131231607, "field 'txtReporterName'", TextView.class);
    view = Utils.findRequiredView(source, 2131230953, "field 'ivAvater' and method 'onClick'");
    target.ivAvater = Utils.castView(view, 2131230953, "field 'ivAvater'", CircleImageView.class);
    ivAvaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtTags = Utils.findRequiredViewAsType(source, 2131231627, "field 'txtTags'", TextView.class);
    view = Utils.findRequiredView(source, 2131231546, "field 'txtIsAttention' and method 'onClick'");
    target.txtIsAttention = Utils.castView(view, 2131231546, "field 'txtIsAttention'", RoundTextView.class);
    txtIsAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtSource = Utils.findRequiredViewAsType(source, 2131231621, "field 'txtSource'", TextView.class);
    target.rlDesc = Utils.findRequiredViewAsType(source, 2131231262, "field 'rlDesc'", RelativeLayout.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, 2131231527, "field 'txtDesc'", TextView.class);
    target.llKeywords = Utils.findRequiredViewAsType(source, 2131231088, "field 'llKeywords'", LinearLayout.class);
    target.txtKeywords = Utils.findRequiredViewAsType(source, 2131231553, "field 'txtKeywords'", TextView.class);
    target.rvGallery = Utils.findRequiredViewAsType(source, 2131231297, "field 'rvGallery'", RecyclerView.class);
    target.rlTuiJian = Utils.findRequiredViewAsType(source, 2131231280, "field 'rlTuiJian'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131231235, "field 'recyclerView'", RecyclerView.class);
    target.txtAllCommentNum = Utils.findRequiredViewAsType(source, 2131231475, "field 'txtAllCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, 2131231294, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131231500, "field 'txtCheckAllComment' and method 'onClick'");
    target.txtCheckAllComment = Utils.castView(view, 2131231500, "field 'txtCheckAllComment'", TextView.class);
    txtCheckAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, 2131231078, "field 'llContent'", LinearLayout.class);
    target.llCard = Utils.findRequiredViewAsType(source, 2131231070, "field 'llCard'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, 2131231068, "field 'llBottom'", LinearLayout.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, 2131231590, "field 'txtPrice'", TextView.class);
    target.txtZanNum = Utils.findRequiredViewAsType(source, 2131231651, "field 'txtZanNum'", TextView.class);
    view = Utils.findRequiredView(source, 2131231508, "field 'txtCommentNum' and method 'onClick'");
    target.txtCommentNum = Utils.castView(view, 2131231508, "field 'txtCommentNum'", TextView.class);
    txtCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231507, "field 'txtComment' and method 'onClick'");
    target.txtComment = Utils.castView(view, 2131231507, "field 'txtComment'", TextView.class);
    txtCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231020, "field 'ivSmallZan' and method 'onClick'");
    target.ivSmallZan = Utils.castView(view, 2131231020, "field 'ivSmallZan'", ImageView.class);
    ivSmallZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231021, "field 'ivStar' and method 'onClick'");
    target.ivStar = Utils.castView(view, 2131231021, "field 'ivStar'", ImageView.class);
    ivStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, 2131231074, "field 'llComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131230992, "method 'onClick'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231489, "method 'onClick'");
    view2131231489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231122, "method 'onClick'");
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131230989, "method 'onClick'");
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GalleryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.ivRight = null;
    target.loadingView = null;
    target.txtArticleTitle = null;
    target.llAuthor = null;
    target.txtReporterName = null;
    target.ivAvater = null;
    target.txtTags = null;
    target.txtIsAttention = null;
    target.txtSource = null;
    target.rlDesc = null;
    target.txtDesc = null;
    target.llKeywords = null;
    target.txtKeywords = null;
    target.rvGallery = null;
    target.rlTuiJian = null;
    target.recyclerView = null;
    target.txtAllCommentNum = null;
    target.rvComment = null;
    target.txtCheckAllComment = null;
    target.llContent = null;
    target.llCard = null;
    target.llBottom = null;
    target.txtPrice = null;
    target.txtZanNum = null;
    target.txtCommentNum = null;
    target.txtComment = null;
    target.ivSmallZan = null;
    target.ivStar = null;
    target.llComment = null;

    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivAvaterView.setOnClickListener(null);
    ivAvaterView = null;
    txtIsAttentionView.setOnClickListener(null);
    txtIsAttentionView = null;
    txtCheckAllCommentView.setOnClickListener(null);
    txtCheckAllCommentView = null;
    txtCommentNumView.setOnClickListener(null);
    txtCommentNumView = null;
    txtCommentView.setOnClickListener(null);
    txtCommentView = null;
    ivSmallZanView.setOnClickListener(null);
    ivSmallZanView = null;
    ivStarView.setOnClickListener(null);
    ivStarView = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131231489.setOnClickListener(null);
    view2131231489 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
  }
}
