/*
 * Binds the image view of an image row on top of the shared delete-icon binding, whose constructor
 * runs first through super. unbind clears ivImg and then the parent's field, and it throws
 * IllegalStateException if called twice.
 */
package com.drabetro.imsilkroad.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class ImageTextAdapter$ViewHolder2_ViewBinding extends ImageTextAdapter$BaseViewHolder_ViewBinding {
  private ImageTextAdapter.ViewHolder2 target;

  public ImageTextAdapter$ViewHolder2_ViewBinding(ImageTextAdapter.ViewHolder2 target, View source) {
    super(target, source);
    this.target = target;

    target.ivImg = Utils.c(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageTextAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;

    super.unbind();
  }
}
