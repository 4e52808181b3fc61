/*
 * Fills the fragment's recyclerView and llNo fields from the inflated view, then nulls them again
 * when the bindings are cleared.
 */
package com.drabetro.imsilkroad.ui.consult.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.drabetro.imsilkroad.R;

public class ReporterViewpointFragment_ViewBinding implements Unbinder {
  private ReporterViewpointFragment target;

  public ReporterViewpointFragment_ViewBinding(ReporterViewpointFragment target, View source) {
    this.target = target;

    target.recyclerView = b_2.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNo = b_2.c(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
  }

  @Override
  public void a() {
    ReporterViewpointFragment target = this.target;
    // The target is nulled after the first clear, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNo = null;
  }
}
