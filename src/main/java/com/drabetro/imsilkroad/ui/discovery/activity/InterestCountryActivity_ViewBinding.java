/*
 * Binds the title, the horizontal parent row rvH and the child grid recyclerView of
 * InterestCountryActivity, and routes back-view clicks to its onClick. unbind clears the three
 * fields and the listener, and throws if the bindings were already cleared.
 */
package com.drabetro.imsilkroad.ui.discovery.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class InterestCountryActivity_ViewBinding implements Unbinder {
  private InterestCountryActivity target;

  /**
   * Back view, held so that unbind can detach its listener.
   */
  private View view2131230992;

  public InterestCountryActivity_ViewBinding(final InterestCountryActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.rvH = Utils.c(source, R.id.rv_h, "field 'rvH'", RecyclerView.class);
    target.recyclerView = Utils.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131230992 = view;
    // Only the back view gets a listener here; item clicks in the two lists are set by the
    // activity's adapters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InterestCountryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the bindings as cleared, so the check above rejects a second unbind.
    this.target = null;

    target.txtTitle = null;
    target.rvH = null;
    target.recyclerView = null;

    view2131230992.setOnClickListener(null);
    view2131230992 = null;
  }
}
