/*
 * Connects the view fields of an InformationAdapter.ViewHolder5 to views under a given root, and
 * later clears them. The constructor runs the parent binding first and keeps the holder in target.
 * It then assigns six text fields, each from a call to b_2.c with the root view, a resource id, a
 * field label and the expected class. unbind must come after the constructor and can run only
 * once, because it empties target.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import com.drabetro.imsilkroad.R;
import android.view.View;
import android.widget.TextView;

import butterknife.a.b_2;

public class InformationAdapter$ViewHolder5_ViewBinding
  extends InformationAdapter$BaseViewHolder_ViewBinding
{
  /**
   * Set in the constructor and nulled by unbind, so null here means the bindings were already
   * cleared.
   */
  private InformationAdapter.ViewHolder5 target;
  
  public InformationAdapter$ViewHolder5_ViewBinding(InformationAdapter.ViewHolder5 paramViewHolder5, View paramView)
  {
    super(paramViewHolder5, paramView);
    this.target = paramViewHolder5;
    paramViewHolder5.txtTitle = b_2.c(paramView, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    paramViewHolder5.txtNo = b_2.c(paramView, R.id.txt_no, "field 'txtNo'", TextView.class);
    paramViewHolder5.txtIndustry = b_2.c(paramView, R.id.txt_industry, "field 'txtIndustry'", TextView.class);
    paramViewHolder5.txtArea = b_2.c(paramView, R.id.txt_area, "field 'txtArea'", TextView.class);
    paramViewHolder5.txtTime = b_2.c(paramView, R.id.txtTime, "field 'txtTime'", TextView.class);
    paramViewHolder5.txtMoney = b_2.c(paramView, R.id.txt_money, "field 'txtMoney'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    InformationAdapter.ViewHolder5 localViewHolder5 = this.target;
    if (localViewHolder5 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    localViewHolder5.txtTitle = null;
    localViewHolder5.txtNo = null;
    localViewHolder5.txtIndustry = null;
    localViewHolder5.txtArea = null;
    localViewHolder5.txtTime = null;
    localViewHolder5.txtMoney = null;
    super.unbind();
  }
}
