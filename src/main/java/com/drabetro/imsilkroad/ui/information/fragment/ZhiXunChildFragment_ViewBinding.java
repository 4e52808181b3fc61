/*
 * Looks up the fragment's RecyclerView in the inflated layout by id and stores it in its field,
 * then nulls it on unbind. A second unbind throws IllegalStateException, because target is cleared
 * first.
 */
package com.drabetro.imsilkroad.ui.information.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.Utils;

import com.drabetro.imsilkroad.R;

public class ZhiXunChildFragment_ViewBinding implements Unbinder {
  private ZhiXunChildFragment target;

  public ZhiXunChildFragment_ViewBinding(ZhiXunChildFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhiXunChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
