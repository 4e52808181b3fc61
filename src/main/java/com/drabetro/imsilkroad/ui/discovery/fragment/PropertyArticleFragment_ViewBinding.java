/*
 * Binds the loading view, list, menu and three tab TextViews into PropertyArticleFragment and
 * routes clicks on the tabs to its onClick through DebouncingOnClickListener. The clicked views
 * are kept in their own fields so unbind can remove the listeners after clearing the fragment's
 * fields.
 */
package com.drabetro.imsilkroad.ui.discovery.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;

public class PropertyArticleFragment_ViewBinding implements Unbinder {
  private PropertyArticleFragment target;

  /**
   * The three clickable tab views are held here rather than read back from the target, because
   * unbind nulls the target's fields before detaching listeners.
   */
  private View cat1Click;

  private View cat2Click;

  private View cat3Click;

  public PropertyArticleFragment_ViewBinding(final PropertyArticleFragment target,
      View source) {
    this.target = target;

    View view;
    target.loadingView = Utils.c(source, R.id.xloading_view, "field 'loadingView'", XLoadingView.class);
    target.recyclerView = Utils.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llMenu = Utils.c(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    // Each tab view is looked up once and used both for the field binding and as the click source,
    // so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_cat1, "field 'txtCat1' and method 'onClick'");
    target.txtCat1 = Utils.a(view, R.id.tv_cat1, "field 'txtCat1'", TextView.class);
    cat1Click = view;
    // Every tab shares the one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cat2, "field 'txtCat2' and method 'onClick'");
    target.txtCat2 = Utils.a(view, R.id.tv_cat2, "field 'txtCat2'", TextView.class);
    cat2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cat3, "field 'txtCat3' and method 'onClick'");
    target.txtCat3 = Utils.a(view, R.id.tv_cat3, "field 'txtCat3'", TextView.class);
    cat3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PropertyArticleFragment target = this.target;
    // unbind works once; the target is nulled so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.recyclerView = null;
    target.llMenu = null;
    target.txtCat1 = null;
    target.txtCat2 = null;
    target.txtCat3 = null;

    // Listeners are detached from the stored views so they no longer reach the fragment once
    // bindings are cleared.
    cat1Click.setOnClickListener(null);
    cat1Click = null;
    cat2Click.setOnClickListener(null);
    cat2Click = null;
    cat3Click.setOnClickListener(null);
    cat3Click = null;
  }
}
