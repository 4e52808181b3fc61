/*
 * Assigns the loadingView, listViewLeft and recyclerView fields of AllConsultReporterFragment from
 * the inflated view through Utils.c, and nulls them on unbind.
 */
package com.drabetro.imsilkroad.ui.consult.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;

public class AllConsultReporterFragment_ViewBinding implements Unbinder {
  private AllConsultReporterFragment target;

  /**
   * Keeps the fragment so unbind clears the same instance it filled.
   */
  public AllConsultReporterFragment_ViewBinding(AllConsultReporterFragment target, View source) {
    this.target = target;

    target.loadingView = Utils.c(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    target.listViewLeft = Utils.c(source, R.id.listView_left, "field 'listViewLeft'", RecyclerView.class);
    target.recyclerView = Utils.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllConsultReporterFragment target = this.target;
    // Calling unbind twice throws IllegalStateException, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment let go of the old view hierarchy.
    target.loadingView = null;
    target.listViewLeft = null;
    target.recyclerView = null;
  }
}
