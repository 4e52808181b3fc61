/*
 * Generated ButterKnife binding that looks up the loading view, web view and title-bar views in
 * the source view, assigns them to the activity's fields, and routes clicks on both title icons to
 * its onClick. It keeps the two clicked views so that unbind can remove their listeners and null
 * every field it set.
 */
package com.drabetro.imsilkroad.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.ScrollWebView;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;

public class ZhiBoWebViewActivity_ViewBinding implements Unbinder {
  private ZhiBoWebViewActivity target;

  /**
   * Held only so unbind can remove the left icon's click listener; view7f080123 does the same for
   * the right icon.
   */
  private View view7f080110;

  private View view7f080123;

  public ZhiBoWebViewActivity_ViewBinding(final ZhiBoWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.loadingView = Utils.c(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    target.webView = Utils.c(source, R.id.webView, "field 'webView'", ScrollWebView.class);
    target.rlTitle = Utils.c(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.b(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.a(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f080110 = view;
    // The debouncing listener ignores a further click until the main thread has re-enabled it, so
    // a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.b(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.a(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f080123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtTitle = Utils.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhiBoWebViewActivity target = this.target;
    // A second unbind finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.webView = null;
    target.rlTitle = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.txtTitle = null;

    view7f080110.setOnClickListener(null);
    view7f080110 = null;
    view7f080123.setOnClickListener(null);
    view7f080123 = null;
  }
}
