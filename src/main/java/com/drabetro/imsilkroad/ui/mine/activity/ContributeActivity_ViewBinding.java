/*
 * Binds ContributeActivity's views and click handling by resource id, and releases them again. The
 * constructor writes each found view into the activity's fields. For clickable views it also keeps
 * a private reference and installs a DebouncingOnClickListener that forwards to the activity's
 * single onClick. unbind clears those fields and listeners; a second call throws
 * IllegalStateException.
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

public class ContributeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ContributeActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity fields
   * are nulled.
   */
  private View viewTxtRight;

  private View viewIvCover;

  private View viewIvBold;

  private View viewIvUnderline;

  private View viewIvItalics;

  private View viewIvFontsize;

  private View viewIvColor;

  private View viewIvImage;

  private View viewIvKeyboard;

  private View viewTxtBack;

  public ContributeActivity_ViewBinding(final ContributeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view before it is cast into its field.
    View view;
    target.txtTitle = Utils.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.b(source, R.id.txt_right, "field 'txtRight' and method 'onClick'");
    target.txtRight = Utils.a(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    viewTxtRight = view;
    // Every listener calls the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.b(source, R.id.iv_cover, "field 'ivCover' and method 'onClick'");
    target.ivCover = Utils.a(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    viewIvCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Text fields and the WebView get no listener, only field assignments.
    target.etTitle = Utils.c(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etSummary = Utils.c(source, R.id.et_summary, "field 'etSummary'", EditText.class);
    target.webView = Utils.c(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.b(source, R.id.iv_bold, "field 'ivBold' and method 'onClick'");
    target.ivBold = Utils.a(view, R.id.iv_bold, "field 'ivBold'", ImageView.class);
    viewIvBold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.b(source, R.id.iv_underline, "field 'ivUnderline' and method 'onClick'");
    target.ivUnderline = Utils.a(view, R.id.iv_underline, "field 'ivUnderline'", ImageView.class);
    viewIvUnderline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.b(source, R.id.iv_italics, "field 'ivItalics' and method 'onClick'");
    target.ivItalics = Utils.a(view, R.id.iv_italics, "field 'ivItalics'", ImageView.class);
    viewIvItalics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.b(source, R.id.iv_fontsize, "field 'ivFontsize' and method 'onClick'");
    target.ivFontsize = Utils.a(view, R.id.iv_fontsize, "field 'ivFontsize'", ImageView.class);
    viewIvFontsize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.b(source, R.id.iv_color, "field 'ivColor' and method 'onClick'");
    target.ivColor = Utils.a(view, R.id.iv_color, "field 'ivColor'", ImageView.class);
    viewIvColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.b(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
    target.ivImage = Utils.a(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    viewIvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.b(source, R.id.iv_keyboard, "field 'ivKeyboard' and method 'onClick'");
    target.ivKeyboard = Utils.a(view, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    viewIvKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back text gets a listener but no activity field, so it is only reachable through
    // viewTxtBack.
    view = Utils.b(source, R.id.txt_back, "method 'onClick'");
    viewTxtBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContributeActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated call fails at the guard.
    this.target = null;

    target.txtTitle = null;
    target.txtRight = null;
    target.ivCover = null;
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

    // Listeners are removed so the views no longer hold references to the activity through their
    // callbacks.
    viewTxtRight.setOnClickListener(null);
    viewTxtRight = null;
    viewIvCover.setOnClickListener(null);
    viewIvCover = null;
    viewIvBold.setOnClickListener(null);
    viewIvBold = null;
    viewIvUnderline.setOnClickListener(null);
    viewIvUnderline = null;
    viewIvItalics.setOnClickListener(null);
    viewIvItalics = null;
    viewIvFontsize.setOnClickListener(null);
    viewIvFontsize = null;
    viewIvColor.setOnClickListener(null);
    viewIvColor = null;
    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
    viewIvKeyboard.setOnClickListener(null);
    viewIvKeyboard = null;
    viewTxtBack.setOnClickListener(null);
    viewTxtBack = null;
  }
}
