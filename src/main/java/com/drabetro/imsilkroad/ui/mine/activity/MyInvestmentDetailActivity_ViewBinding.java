/*
 * Wires MyInvestmentDetailActivity's view fields to views looked up in a source view, and routes
 * clicks on iv_right, back_Button and ll_reason to the activity's onClick. The constructor does
 * all the binding. a() undoes it by nulling every field it set and detaching the three listeners;
 * a second call throws because target is already null.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.flyco.roundview.RoundTextView;

public class MyInvestmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by a(); that null marks the bindings as cleared.
   */
  private MyInvestmentDetailActivity target;

  /**
   * The three view fields keep the clickable views (iv_right, back_Button, ll_reason, in that
   * order) so a() can detach their listeners.
   */
  private View view2131231011;

  private View view2131230992;

  private View view2131231106;

  public MyInvestmentDetailActivity_ViewBinding(final MyInvestmentDetailActivity target, View source) {
    this.target = target;
    target.txtTitle = Utils.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    View view = Utils.b(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    // The same view found for the click binding is also stored as ivRight.
    target.ivRight = Utils.a(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    this.view2131231011 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        // All three listeners forward to the single onClick, which tells the views apart by id.
        target.onClick(v);
      }
    });
    target.loadingView = Utils.c(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    target.txtStatus = Utils.c(source, R.id.txt_status, "field 'txtStatus'", RoundTextView.class);
    target.txtReason = Utils.c(source, R.id.txt_reason, "field 'txtReason'", TextView.class);
    target.ivArrow = Utils.c(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.txtArticleTitle = Utils.c(source, R.id.txt_article_title, "field 'txtArticleTitle'", TextView.class);
    target.txtDesc = Utils.c(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtTag = Utils.c(source, R.id.txt_tag, "field 'txtTag'", TextView.class);
    target.txtAuthor = Utils.c(source, R.id.txt_author, "field 'txtAuthor'", TextView.class);
    target.webView = Utils.c(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.b(source, R.id.back_Button, "method 'onClick'");
    this.view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = Utils.b(source, R.id.ll_reason, "method 'onClick'");
    this.view2131231106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void a() {
    MyInvestmentDetailActivity myInvestmentDetailActivity = this.target;
    if (myInvestmentDetailActivity != null) {
      this.target = null;
      myInvestmentDetailActivity.txtTitle = null;
      myInvestmentDetailActivity.ivRight = null;
      myInvestmentDetailActivity.loadingView = null;
      myInvestmentDetailActivity.txtStatus = null;
      myInvestmentDetailActivity.txtReason = null;
      myInvestmentDetailActivity.ivArrow = null;
      myInvestmentDetailActivity.txtArticleTitle = null;
      myInvestmentDetailActivity.txtDesc = null;
      myInvestmentDetailActivity.txtTag = null;
      myInvestmentDetailActivity.txtAuthor = null;
      myInvestmentDetailActivity.webView = null;
      // Listeners are detached before the references are dropped, so the views no longer call into
      // the activity.
      this.view2131231011.setOnClickListener(null);
      this.view2131231011 = null;
      this.view2131230992.setOnClickListener(null);
      this.view2131230992 = null;
      this.view2131231106.setOnClickListener(null);
      this.view2131231106 = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
