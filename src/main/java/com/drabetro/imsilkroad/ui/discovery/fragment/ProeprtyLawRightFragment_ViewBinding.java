/*
 * Binds the RecyclerView with id rv into the fragment's mRv field and clears that field when
 * unbound.
 */
package com.drabetro.imsilkroad.ui.discovery.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class ProeprtyLawRightFragment_ViewBinding implements Unbinder {
  private ProeprtyLawRightFragment target;

  public ProeprtyLawRightFragment_ViewBinding(ProeprtyLawRightFragment target, View source) {
    this.target = target;

    target.mRv = Utils.c(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProeprtyLawRightFragment target = this.target;
    // unbind works once; the target is nulled so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
