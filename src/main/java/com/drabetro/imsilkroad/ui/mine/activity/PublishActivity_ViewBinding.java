/*
 * Connects PublishActivity's views and clicks. The constructor looks up each view in the inflated
 * source and assigns it to the activity's fields. For each of the nine clickable ids it installs a
 * DebouncingOnClickListener that passes the view to PublishActivity.onClick, which switches on its
 * id. unbind undoes this once: it nulls the fields and removes each listener, and calling it a
 * second time throws IllegalStateException.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here means the binding has already been released.
   */
  private PublishActivity target;

  /**
   * Each clickable view is kept in its own field so that unbind can remove its listener.
   */
  private View view2131231610;

  private View view2131230958;

  private View view2131231027;

  private View view2131230988;

  private View view2131230980;

  private View view2131230967;

  private View view2131230985;

  private View view2131230990;

  private View view2131230992;

  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted text names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // txt_right is both a field and a click target, so it is found as a plain View, cast for the
    // field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onClick'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    view2131231610 = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive together before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etSummary = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'etSummary'", EditText.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_bold, "field 'ivBold' and method 'onClick'");
    target.ivBold = Utils.castView(view, R.id.iv_bold, "field 'ivBold'", ImageView.class);
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_underline, "field 'ivUnderline' and method 'onClick'");
    target.ivUnderline = Utils.castView(view, R.id.iv_underline, "field 'ivUnderline'", ImageView.class);
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_italics, "field 'ivItalics' and method 'onClick'");
    target.ivItalics = Utils.castView(view, R.id.iv_italics, "field 'ivItalics'", ImageView.class);
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fontsize, "field 'ivFontsize' and method 'onClick'");
    target.ivFontsize = Utils.castView(view, R.id.iv_fontsize, "field 'ivFontsize'", ImageView.class);
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color, "field 'ivColor' and method 'onClick'");
    target.ivColor = Utils.castView(view, R.id.iv_color, "field 'ivColor'", ImageView.class);
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'ivKeyboard' and method 'onClick'");
    target.ivKeyboard = Utils.castView(view, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back has no field in the activity; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // Unbinding twice is treated as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.txtTitle = null;
    target.txtRight = null;
    target.etTitle = null;
    target.etSummary = null;
    target.webView = null;
    target.ivBold = null;
    target.ivUnderline = null;
    target.ivItalics = null;
    target.ivFontsize = null;
    target.ivColor = null;
    target.ivImage = null;
    target.ivKeyboard = null;

    // Removing each listener drops the view's reference to its anonymous listener, which holds the
    // activity.
    view2131231610.setOnClickListener(null);
    view2131231610 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
  }
}
