/*
 * Binds the fields of an InformationAdapter.ViewHolder6: three text views and two SimpleDraweeView
 * image views, taken from the root view by id through b_2.c after the parent binding has run.
 * unbind reverses this by clearing the holder's five fields before handing over to the parent's
 * unbind, and a second call throws.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import com.drabetro.imsilkroad.R;
import android.view.View;
import android.widget.TextView;

import butterknife.a.b_2;

import com.facebook.drawee.view.SimpleDraweeView;

public class InformationAdapter$ViewHolder6_ViewBinding
  extends InformationAdapter$BaseViewHolder_ViewBinding
{
  private InformationAdapter.ViewHolder6 target;
  
  public InformationAdapter$ViewHolder6_ViewBinding(InformationAdapter.ViewHolder6 paramViewHolder6, View paramView)
  {
    super(paramViewHolder6, paramView);
    this.target = paramViewHolder6;
    paramViewHolder6.txtTitle = b_2.c(paramView, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    paramViewHolder6.txtSource = b_2.c(paramView, R.id.txtSource, "field 'txtSource'", TextView.class);
    paramViewHolder6.txtTime = b_2.c(paramView, R.id.txtTime, "field 'txtTime'", TextView.class);
    // The image fields pass SimpleDraweeView.class rather than TextView.class as the expected type
    // to b_2.c.
    paramViewHolder6.ivImage = b_2.c(paramView, R.id.iv_image, "field 'ivImage'", SimpleDraweeView.class);
    paramViewHolder6.ivImageLeft = b_2.c(paramView, R.id.iv_image_left, "field 'ivImageLeft'", SimpleDraweeView.class);
  }
  
  @Override
  public void unbind()
  {
    InformationAdapter.ViewHolder6 localViewHolder6 = this.target;
    if (localViewHolder6 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any later unbind call fail the null check above.
    this.target = null;
    localViewHolder6.txtTitle = null;
    localViewHolder6.txtSource = null;
    localViewHolder6.txtTime = null;
    localViewHolder6.ivImage = null;
    localViewHolder6.ivImageLeft = null;
    super.unbind();
  }
}
