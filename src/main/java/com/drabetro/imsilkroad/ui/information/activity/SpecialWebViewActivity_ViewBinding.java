/*
 * Binds a SpecialWebViewActivity's layout views to the activity's fields and sends clicks on two
 * image views to its onClick. The constructor fills three fields and attaches two debounced
 * listeners. unbind undoes this exactly once: it nulls the fields and detaches the listeners, and
 * a second call throws.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;

public class SpecialWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it first so that any later unbind call fails with the
   * already-cleared error.
   */
  private SpecialWebViewActivity target;

  /**
   * Kept because the activity has no field for this view, so unbind needs it to remove the
   * listener.
   */
  private View viewIvLeft;

  private View viewIvRight;

  public SpecialWebViewActivity_ViewBinding(final SpecialWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", XLoadingView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    // The anonymous listener captures target, so unbind must detach it or the view keeps the
    // activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.loadingView = null;
    target.webView = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
