/*
 * Binds the text field of a text row on top of the shared delete-icon binding, whose constructor
 * runs first through super. unbind clears etContent and then the parent's field, and it throws
 * IllegalStateException if called twice.
 */
package com.drabetro.imsilkroad.ui.mine.adapter;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class ImageTextAdapter$ViewHolder1_ViewBinding extends ImageTextAdapter$BaseViewHolder_ViewBinding {
  private ImageTextAdapter.ViewHolder1 target;

  public ImageTextAdapter$ViewHolder1_ViewBinding(ImageTextAdapter.ViewHolder1 target, View source) {
    super(target, source);
    this.target = target;

    target.etContent = Utils.c(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ImageTextAdapter.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    super.unbind();
  }
}
