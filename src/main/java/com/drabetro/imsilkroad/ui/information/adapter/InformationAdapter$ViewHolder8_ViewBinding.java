/*
 * Binds an InformationAdapter.ViewHolder8 that mixes text, an image, a play icon and an
 * IjkVideoView found under the id player. The constructor lets the parent binding run, stores the
 * holder in target and fills six fields through b_2.c. unbind checks target, clears it and the
 * same six fields, then calls the parent's unbind. Calling unbind twice throws
 * IllegalStateException.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import com.drabetro.imsilkroad.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.a.b_2;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

public class InformationAdapter$ViewHolder8_ViewBinding
  extends InformationAdapter$BaseViewHolder_ViewBinding
{
  private InformationAdapter.ViewHolder8 target;
  
  public InformationAdapter$ViewHolder8_ViewBinding(InformationAdapter.ViewHolder8 paramViewHolder8, View paramView)
  {
    super(paramViewHolder8, paramView);
    this.target = paramViewHolder8;
    paramViewHolder8.txtTitle = b_2.c(paramView, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    paramViewHolder8.ivImage = b_2.c(paramView, R.id.iv_image, "field 'ivImage'", SimpleDraweeView.class);
    // The field is named ijkVideoView but its layout id is R.id.player, so the label passed with
    // it names the field, not the id.
    paramViewHolder8.ijkVideoView = b_2.c(paramView, R.id.player, "field 'ijkVideoView'", IjkVideoView.class);
    paramViewHolder8.ivPlay = b_2.c(paramView, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    paramViewHolder8.txtSource = b_2.c(paramView, R.id.txtSource, "field 'txtSource'", TextView.class);
    paramViewHolder8.txtTime = b_2.c(paramView, R.id.txtTime, "field 'txtTime'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    InformationAdapter.ViewHolder8 localViewHolder8 = this.target;
    if (localViewHolder8 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    localViewHolder8.txtTitle = null;
    localViewHolder8.ivImage = null;
    localViewHolder8.ijkVideoView = null;
    localViewHolder8.ivPlay = null;
    localViewHolder8.txtSource = null;
    localViewHolder8.txtTime = null;
    super.unbind();
  }
}
