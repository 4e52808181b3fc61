/*
 * A Butter Knife binder for CheckPDFActivity. The constructor looks up the title text and the PDF
 * view and stores them in the activity's fields. It also routes clicks on the back and share
 * images to the activity's onClick through debouncing listeners. unbind reverses all of this.
 */
package com.drabetro.imsilkroad.ui.discovery.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.github.barteksc.pdfviewer.PDFView;

public class CheckPDFActivity_ViewBinding implements Unbinder {
  private CheckPDFActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  private View backView;
  private View shareView;

  public CheckPDFActivity_ViewBinding(final CheckPDFActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CheckPDFActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txtTitle = null;
    target.pdfView = null;

    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
