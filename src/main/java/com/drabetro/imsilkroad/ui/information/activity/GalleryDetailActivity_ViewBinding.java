/*
 * Binds the gallery detail screen's views into a GalleryDetailActivity, connects its clickable
 * views and can release them again. The constructor finds each view by id under the source view
 * and assigns a typed reference to the activity's field. Each clickable view gets a
 * DebouncingOnClickListener that calls the activity's single onClick, which therefore has to tell
 * the views apart by the View it receives. Views with listeners are remembered in fields here so
 * unbind can detach them. A second unbind on the same instance throws.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import com.drabetro.imsilkroad.R;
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
  /**
   * Activity being bound. unbind nulls it, and a null here is how a repeated unbind is detected.
   */
  private GalleryDetailActivity target;

  /**
   * Views remembered only so unbind can detach their listeners. Each also has a typed field in the
   * activity, but those are nulled first.
   */
  private View ivRightView;

  private View ivAvaterView;

  private View txtIsAttentionView;

  private View txtCheckAllCommentView;

  private View txtCommentNumView;

  private View txtCommentView;

  private View ivSmallZanView;

  private View ivStarView;

  /**
   * The four view… fields hold views that are wired to onClick but have no field in the activity.
   */
  private View view2131230992;

  private View view2131231489;

  private View view2131231122;

  private View view2131230989;

  public GalleryDetailActivity_ViewBinding(GalleryDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view has another
    // type. The quoted description names the failing field in that message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // Shared local for every clickable view: find once, cast into the activity field, keep here,
    // then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // Forwards the clicked view to target.onClick, so a tap on iv_right reaches it with v being
    // that image view. Fast repeat taps are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    target.txtArticleTitle = Utils.findRequiredViewAsType(source, R.id.txt_article_title, "field 'txtArticleTitle'", TextView.class);
    target.llAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
    target.txtReporterName = Utils.findRequiredViewAsType(source, R.id.txt_reporter_name, "field 'txtReporterName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avater, "field 'ivAvater' and method 'onClick'");
    // The cast checks against CircleImageView, so the layout must use that widget for iv_avater or
    // binding throws.
    target.ivAvater = Utils.castView(view, R.id.iv_avater, "field 'ivAvater'", CircleImageView.class);
    ivAvaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtTags = Utils.findRequiredViewAsType(source, R.id.txt_tags, "field 'txtTags'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_is_attention, "field 'txtIsAttention' and method 'onClick'");
    // Bound as a RoundTextView, a type from the roundview library, which the layout must use at
    // txt_is_attention.
    target.txtIsAttention = Utils.castView(view, R.id.txt_is_attention, "field 'txtIsAttention'", RoundTextView.class);
    txtIsAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtSource = Utils.findRequiredViewAsType(source, R.id.txtSource, "field 'txtSource'", TextView.class);
    target.rlDesc = Utils.findRequiredViewAsType(source, R.id.rl_desc, "field 'rlDesc'", RelativeLayout.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.llKeywords = Utils.findRequiredViewAsType(source, R.id.ll_keywords, "field 'llKeywords'", LinearLayout.class);
    target.txtKeywords = Utils.findRequiredViewAsType(source, R.id.txt_keywords, "field 'txtKeywords'", TextView.class);
    // Three RecyclerViews are bound only as fields. Their adapters and contents are set by the
    // activity, not here.
    target.rvGallery = Utils.findRequiredViewAsType(source, R.id.rv_gallery, "field 'rvGallery'", RecyclerView.class);
    target.rlTuiJian = Utils.findRequiredViewAsType(source, R.id.rl_tui_jian, "field 'rlTuiJian'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtAllCommentNum = Utils.findRequiredViewAsType(source, R.id.txt_all_comment_num, "field 'txtAllCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_check_all_comment, "field 'txtCheckAllComment' and method 'onClick'");
    target.txtCheckAllComment = Utils.castView(view, R.id.txt_check_all_comment, "field 'txtCheckAllComment'", TextView.class);
    txtCheckAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtZanNum = Utils.findRequiredViewAsType(source, R.id.txt_zan_num, "field 'txtZanNum'", TextView.class);
    // txtCommentNum is both a field and a click target here, so the comment count itself is
    // tappable on this screen.
    view = Utils.findRequiredView(source, R.id.txt_comment_num, "field 'txtCommentNum' and method 'onClick'");
    target.txtCommentNum = Utils.castView(view, R.id.txt_comment_num, "field 'txtCommentNum'", TextView.class);
    txtCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_comment, "field 'txtComment' and method 'onClick'");
    target.txtComment = Utils.castView(view, R.id.txt_comment, "field 'txtComment'", TextView.class);
    txtCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small_zan, "field 'ivSmallZan' and method 'onClick'");
    target.ivSmallZan = Utils.castView(view, R.id.iv_small_zan, "field 'ivSmallZan'", ImageView.class);
    ivSmallZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'ivStar' and method 'onClick'");
    target.ivStar = Utils.castView(view, R.id.iv_star, "field 'ivStar'", ImageView.class);
    ivStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llComment is bound only as a field. It gets no click listener in this class.
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    // From here on, views only receive a click handler. They are never written into the activity,
    // so the fields set below are their only reference.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A bare numeric id is used in place of an R.id constant. Lookup failure still throws, just
    // like the named ids.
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
    // A second call finds target already null and throws. Without this check, it would fail on the
    // nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so every later call reaches the check above.
    this.target = null;

    // Nulling each bound field in the activity releases the view hierarchy even while the activity
    // object is still reachable.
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

    // Each listener captured target. Removing it cuts the link from a view back to the activity,
    // and nulling the field drops this object's hold on the view.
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
    // The same clearing applies to the views that had no activity field.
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
