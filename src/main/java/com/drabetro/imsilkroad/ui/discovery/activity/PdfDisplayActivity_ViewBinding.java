package com.drabetro.imsilkroad.ui.discovery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Connects the layout's views and click handlers to PdfDisplayActivity; unbind undoes it.
 */
public class PdfDisplayActivity_ViewBinding implements Unbinder {
  private PdfDisplayActivity target;

  private View view2131231011;

  private View view2131230992;

  public PdfDisplayActivity_ViewBinding(final PdfDisplayActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131231011 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap opens only one share
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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
    PdfDisplayActivity target = this.target;
    // Unbinding a second time throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.pdfView = null;
    target.ivRight = null;

    view2131231011.setOnClickListener(null);
    view2131231011 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
  }
}
