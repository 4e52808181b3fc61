/*
 * Binds the delete icon of an ImageTextAdapter row holder by id and clears it again on unbind.
 * Both row-type bindings call this constructor first and this unbind last. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.drabetro.imsilkroad.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class ImageTextAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private ImageTextAdapter.BaseViewHolder target;

  public ImageTextAdapter$BaseViewHolder_ViewBinding(ImageTextAdapter.BaseViewHolder target, View source) {
    this.target = target;

    target.ivDel = Utils.c(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageTextAdapter.BaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDel = null;
  }
}
