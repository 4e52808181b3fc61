/*
 * ButterKnife binder for RecommendedAlbumActivity: it fills the title and list fields and forwards
 * back-button clicks, debounced, to onClick. unbind may run only once and clears both fields and
 * the listener.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class RecommendedAlbumActivity_ViewBinding implements Unbinder {
  private RecommendedAlbumActivity target;

  /**
   * Kept so that unbind can remove the back button's listener and drop its reference to the
   * activity.
   */
  private View view2131230992;

  public RecommendedAlbumActivity_ViewBinding(final RecommendedAlbumActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.c(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.rv = Utils.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendedAlbumActivity target = this.target;
    // Throws on a second call, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rv = null;

    view2131230992.setOnClickListener(null);
    view2131230992 = null;
  }
}
