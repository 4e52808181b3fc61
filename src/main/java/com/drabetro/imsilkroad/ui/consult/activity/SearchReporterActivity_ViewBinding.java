/*
 * Connects the title, list and loading views of the search result layout to SearchReporterActivity
 * and sends clicks on the back view to its onClick. The constructor must run before unbind, and
 * unbind can succeed only once, after which the fields and the listener are cleared.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;

public class SearchReporterActivity_ViewBinding implements Unbinder {
  private SearchReporterActivity target;

  private View backView;

  public SearchReporterActivity_ViewBinding(final SearchReporterActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'xLoadingView'", XLoadingView.class);
    // This view is bound only to the click method, so the binder keeps the only reference to it.
    backView = Utils.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchReporterActivity target = this.target;
    // A second unbind throws here instead of running the cleanup again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
    target.xLoadingView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
