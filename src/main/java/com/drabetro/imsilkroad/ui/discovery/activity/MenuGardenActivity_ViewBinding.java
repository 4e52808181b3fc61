/*
 * Wires MenuGardenActivity's view fields from an inflated view tree and forwards clicks on iv1,
 * iv2 and back to its onClick. The constructor keeps the clickable views so unbind can detach
 * their listeners, clear every bound field and drop the target. unbind may be called only once.
 */
package com.drabetro.imsilkroad.ui.discovery.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MenuGardenActivity_ViewBinding implements Unbinder {
  private MenuGardenActivity target;

  private View iv1View;

  private View iv2View;

  private View backView;

  /**
   * Looks up each view by id in source and stores it on target. Each click listener is attached as
   * soon as its clickable view is found.
   */
  public MenuGardenActivity_ViewBinding(MenuGardenActivity target, View source) {
    this.target = target;

    target.txtTitle = b_2.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.refreshLayout = b_2.c(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingView = b_2.c(source, R.id.loading_view, "field 'loadingView'", XLoadingView.class);
    View view;
    view = b_2.b(source, R.id.iv1, "field 'iv1' and method 'onClick'");
    target.iv1 = b_2.a(view, R.id.iv1, "field 'iv1'", ImageView.class);
    iv1View = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    view = b_2.b(source, R.id.iv2, "field 'iv2' and method 'onClick'");
    target.iv2 = b_2.a(view, R.id.iv2, "field 'iv2'", ImageView.class);
    iv2View = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvH = b_2.c(source, R.id.rv_h, "field 'rvH'", RecyclerView.class);
    target.rv = b_2.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // back is not stored on the activity; only its listener is bound, and backView keeps it for
    // unbind.
    view = b_2.b(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MenuGardenActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // calling methods on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.refreshLayout = null;
    target.loadingView = null;
    target.iv1 = null;
    target.iv2 = null;
    target.rvH = null;
    target.rv = null;

    iv1View.setOnClickListener(null);
    iv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
