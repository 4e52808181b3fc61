/*
 * Binds MyNeedDetailActivity's header views, loading view and list to views under a source view.
 * Clicks on the follow-up text, the avatar and the back image go to the activity's onClick. unbind
 * clears all eight fields and the three listeners, and it can be called only once.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.CircleImageView;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;

public class MyNeedDetailActivity_ViewBinding implements Unbinder {
  private MyNeedDetailActivity target;

  /**
   * This field and the two below are held so unbind can remove the listeners set in the
   * constructor.
   */
  private View viewTxtRight;

  private View viewIvAvater;

  private View viewImgBack;

  public MyNeedDetailActivity_ViewBinding(final MyNeedDetailActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onClick'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    viewTxtRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", XLoadingView.class);
    // Avatar clicks reach onClick, whose switch has no case for iv_avater, so only the click
    // tracking runs for them.
    view = Utils.findRequiredView(source, R.id.iv_avater, "field 'ivAvater' and method 'onClick'");
    target.ivAvater = Utils.castView(view, R.id.iv_avater, "field 'ivAvater'", CircleImageView.class);
    viewIvAvater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtTag = Utils.findRequiredViewAsType(source, R.id.txt_tag, "field 'txtTag'", TextView.class);
    target.txtTypeName = Utils.findRequiredViewAsType(source, R.id.txt_type_name, "field 'txtTypeName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // The debouncing listener ignores rapid repeat clicks before passing the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyNeedDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtRight = null;
    target.loadingView = null;
    target.ivAvater = null;
    target.txtName = null;
    target.txtTag = null;
    target.txtTypeName = null;
    target.recyclerView = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity.
    viewTxtRight.setOnClickListener(null);
    viewTxtRight = null;
    viewIvAvater.setOnClickListener(null);
    viewIvAvater = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
