/*
 * Binds an InformationAdapter.ViewHolder7 to its row layout: a title, source and time in plain
 * text views, an advert flag in a RoundTextView, and three SimpleDraweeView images. Each field is
 * assigned by b_2.c from the root view, a resource id, a label naming the field and the expected
 * class, after the parent constructor has run. unbind nulls the same seven fields, then calls the
 * parent's unbind.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import com.drabetro.imsilkroad.R;
import android.view.View;
import android.widget.TextView;

import butterknife.a.b_2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;

public class InformationAdapter$ViewHolder7_ViewBinding
  extends InformationAdapter$BaseViewHolder_ViewBinding
{
  private InformationAdapter.ViewHolder7 target;
  
  public InformationAdapter$ViewHolder7_ViewBinding(InformationAdapter.ViewHolder7 paramViewHolder7, View paramView)
  {
    super(paramViewHolder7, paramView);
    this.target = paramViewHolder7;
    paramViewHolder7.txtTitle = b_2.c(paramView, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // txtIsAdv is the only RoundTextView field, so its class argument differs from the plain
    // TextView fields around it.
    paramViewHolder7.txtIsAdv = b_2.c(paramView, R.id.txt_isAdv, "field 'txtIsAdv'", RoundTextView.class);
    paramViewHolder7.txtSource = b_2.c(paramView, R.id.txtSource, "field 'txtSource'", TextView.class);
    paramViewHolder7.txtTime = b_2.c(paramView, R.id.txtTime, "field 'txtTime'", TextView.class);
    paramViewHolder7.iv1 = b_2.c(paramView, R.id.iv1, "field 'iv1'", SimpleDraweeView.class);
    paramViewHolder7.iv2 = b_2.c(paramView, R.id.iv2, "field 'iv2'", SimpleDraweeView.class);
    paramViewHolder7.iv3 = b_2.c(paramView, R.id.iv3, "field 'iv3'", SimpleDraweeView.class);
  }
  
  @Override
  public void unbind()
  {
    InformationAdapter.ViewHolder7 localViewHolder7 = this.target;
    // A null target here means unbind already ran for this binding.
    if (localViewHolder7 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    localViewHolder7.txtTitle = null;
    localViewHolder7.txtIsAdv = null;
    localViewHolder7.txtSource = null;
    localViewHolder7.txtTime = null;
    localViewHolder7.iv1 = null;
    localViewHolder7.iv2 = null;
    localViewHolder7.iv3 = null;
    super.unbind();
  }
}
