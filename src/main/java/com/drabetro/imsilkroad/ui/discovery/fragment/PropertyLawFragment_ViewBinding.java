/*
 * Binds the RecyclerView with id rv_left into the fragment's rvLeft field and clears that field
 * when unbound.
 */
package com.drabetro.imsilkroad.ui.discovery.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class PropertyLawFragment_ViewBinding implements Unbinder {
  private PropertyLawFragment target;

  public PropertyLawFragment_ViewBinding(PropertyLawFragment target, View source) {
    this.target = target;

    target.rvLeft = Utils.c(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PropertyLawFragment target = this.target;
    // unbind works once; the target is nulled so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeft = null;
  }
}
