/*
 * Fills the four @BindView fields of AllConsultOrganizationFragment from the inflated view and
 * clears them again on unbind. Each field is assigned the result of Utils.c for its id,
 * description string and view type.
 */
package com.drabetro.imsilkroad.ui.consult.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.SideBar;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;

public class AllConsultOrganizationFragment_ViewBinding implements Unbinder {
  private AllConsultOrganizationFragment target;

  /**
   * Assigns the fields directly on the given fragment and keeps it, so unbind can clear the same
   * instance.
   */
  public AllConsultOrganizationFragment_ViewBinding(AllConsultOrganizationFragment target,
      View source) {
    this.target = target;

    target.loadingView = Utils.c(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    target.recyclerView = Utils.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sideBar = Utils.c(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.txtDialog = Utils.c(source, R.id.txt_dialog, "field 'txtDialog'", TextView.class);
  }

  @Override
  public void unbind() {
    AllConsultOrganizationFragment target = this.target;
    // A second unbind throws IllegalStateException because the first one has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.loadingView = null;
    target.recyclerView = null;
    target.sideBar = null;
    target.txtDialog = null;
  }
}
