/*
 * Binds the four fields of an InformationAdapter.ViewHolder9, three text views and one
 * SimpleDraweeView, from the root view after the parent constructor has run, and clears them again
 * in unbind. target links the two steps: the constructor sets it, and unbind refuses to run when
 * it is already null.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import com.drabetro.imsilkroad.R;
import android.view.View;
import android.widget.TextView;

import butterknife.a.b_2;

import com.facebook.drawee.view.SimpleDraweeView;

public class InformationAdapter$ViewHolder9_ViewBinding
  extends InformationAdapter$BaseViewHolder_ViewBinding
{
  private InformationAdapter.ViewHolder9 target;
  
  public InformationAdapter$ViewHolder9_ViewBinding(InformationAdapter.ViewHolder9 paramViewHolder9, View paramView)
  {
    super(paramViewHolder9, paramView);
    this.target = paramViewHolder9;
    paramViewHolder9.txtTitle = b_2.c(paramView, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    paramViewHolder9.txtSource = b_2.c(paramView, R.id.txtSource, "field 'txtSource'", TextView.class);
    paramViewHolder9.txtTime = b_2.c(paramView, R.id.txtTime, "field 'txtTime'", TextView.class);
    paramViewHolder9.ivImage = b_2.c(paramView, R.id.iv_image, "field 'ivImage'", SimpleDraweeView.class);
  }
  
  @Override
  public void unbind()
  {
    InformationAdapter.ViewHolder9 localViewHolder9 = this.target;
    if (localViewHolder9 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    localViewHolder9.txtTitle = null;
    localViewHolder9.txtSource = null;
    localViewHolder9.txtTime = null;
    // The subclass fields are cleared before super.unbind, so the parent's cleanup runs last, the
    // reverse of the constructor, where the parent binds first.
    localViewHolder9.ivImage = null;
    super.unbind();
  }
}
