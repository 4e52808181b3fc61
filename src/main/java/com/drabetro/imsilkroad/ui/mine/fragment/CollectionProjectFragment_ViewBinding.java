/*
 * Binds the RecyclerView of CollectionProjectFragment by id and type, failing if it is missing.
 * unbind nulls it and throws IllegalStateException on a second call.
 */
package com.drabetro.imsilkroad.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class CollectionProjectFragment_ViewBinding implements Unbinder {
  private CollectionProjectFragment target;

  public CollectionProjectFragment_ViewBinding(CollectionProjectFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
