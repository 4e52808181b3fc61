/*
 * Connects VoteActivity's fields to the views in its layout and sends clicks on the back icon,
 * view-all link, comment count and comment prompt to VoteActivity.onClick. The constructor finds
 * each view by id, and unbind later sets those fields to null and removes the click listeners;
 * this is why VoteActivity checks loadingView for null in its page-load callback.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import com.drabetro.imsilkroad.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.widgets.MyScrollView;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;

public class VoteActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private VoteActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View ivLeftView;
  private View checkAllCommentView;
  private View commentNumView;
  private View commentView;

  public VoteActivity_ViewBinding(VoteActivity target, View view) {
    this.target = target;

    target.loadingView = Utils.c(view, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    target.rlTop = Utils.c(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // findRequiredView is used for views that also carry a click handler; its description names
    // both the field and the method, for the error raised when the view is missing.
    View view1 = Utils.findRequiredView(view, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.a(view1, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view1;
    // The debouncing wrapper ignores rapid repeat clicks before passing the view to onClick, so
    // one tap does not act twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.txtTitle = Utils.c(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.scrollView = Utils.c(view, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.webView = Utils.c(view, R.id.web_view, "field 'webView'", WebView.class);
    target.txtAllCommentNum = Utils.c(view, R.id.txt_all_comment_num, "field 'txtAllCommentNum'", TextView.class);
    target.rvComment = Utils.c(view, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    View view2 = Utils.findRequiredView(view, R.id.txt_check_all_comment, "field 'txtCheckAllComment' and method 'onClick'");
    target.txtCheckAllComment = Utils.a(view2, R.id.txt_check_all_comment, "field 'txtCheckAllComment'", TextView.class);
    checkAllCommentView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.llComment = Utils.c(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    View view3 = Utils.findRequiredView(view, R.id.txt_comment_num, "field 'txtCommentNum' and method 'onClick'");
    target.txtCommentNum = Utils.a(view3, R.id.txt_comment_num, "field 'txtCommentNum'", TextView.class);
    commentNumView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.txt_comment, "field 'txtComment' and method 'onClick'");
    target.txtComment = Utils.a(view4, R.id.txt_comment, "field 'txtComment'", TextView.class);
    commentView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call has already set target to null.
    VoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.rlTop = null;
    target.ivLeft = null;
    target.txtTitle = null;
    target.scrollView = null;
    target.webView = null;
    target.txtAllCommentNum = null;
    target.rvComment = null;
    target.txtCheckAllComment = null;
    target.llComment = null;
    target.txtCommentNum = null;
    target.txtComment = null;

    // Listeners are removed so the released views no longer hold a reference back to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    checkAllCommentView.setOnClickListener(null);
    checkAllCommentView = null;
    commentNumView.setOnClickListener(null);
    commentNumView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
