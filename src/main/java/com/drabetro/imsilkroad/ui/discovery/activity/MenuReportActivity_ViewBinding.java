/*
 * Binds MenuReportActivity's three views and forwards back taps to its onClick; unbind clears
 * them, and may run once.
 */
package com.drabetro.imsilkroad.ui.discovery.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;

public class MenuReportActivity_ViewBinding implements Unbinder {
  private MenuReportActivity target;

  private View backView;

  public MenuReportActivity_ViewBinding(final MenuReportActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = b_2.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.loadingView = b_2.c(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    target.rv = b_2.c(source, R.id.recycler_view, "field 'rv'", RecyclerView.class);
    // The back view is kept only so unbind can remove its listener.
    view = b_2.b(source, R.id.txt_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. The back listener
   * is also removed, so the view stops referencing the activity through it.
   */
  @Override
  public void unbind() {
    MenuReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.loadingView = null;
    target.rv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
