/*
 * Fills each gallery row with its image and description and gives the image a click listener that
 * carries the row's position.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import com.drabetro.imsilkroad.R;
import android.content.Context;

import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.ui.information.bean.GalleryBean;

import java.util.List;

class GalleryImageAdapter extends BaseRecyclerAdapter<GalleryBean> {

  final GalleryDetailActivity activity;
  
  /**
   * Handed unchanged to the image pager when any row image is tapped.
   */
  final List images;

  GalleryImageAdapter(GalleryDetailActivity activity, Context context, List datas,
      int layoutId, List images) {
    super(context, datas, layoutId);
    this.activity = activity;
    this.images = images;
  }

  @Override
  public void convert(BaseRecyclerHolder holder, GalleryBean galleryBean, final int xposition,
      boolean isScrolling) {
    holder.setFrescoImage(R.id.iv_image, galleryBean.getUrl());
    holder.setText2(R.id.txt_desc, galleryBean.getDescription());
    // A new listener per bind captures xposition, so a tap on row 2 passes position 2 to the
    // pager.
    holder.setOnClickListener2(R.id.iv_image, new GalleryImageClickListener(this, xposition));
  }
}
