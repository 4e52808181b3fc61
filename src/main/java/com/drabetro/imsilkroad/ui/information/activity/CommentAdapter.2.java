package com.drabetro.imsilkroad.ui.information.activity;

import android.content.Context;

import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.ui.information.bean.CommentBean;
import com.drabetro.imsilkroad.util.DateUtils;

import java.util.List;

class CommentAdapter extends BaseRecyclerAdapter<CommentBean> {

  final GalleryDetailActivity activity;

  CommentAdapter(GalleryDetailActivity activity, Context context, List datas, int layoutId) {
    super(context, datas, layoutId);
    this.activity = activity;
  }

  @Override
  public void convert(BaseRecyclerHolder holder, CommentBean commentBean, final int position,
      boolean isScrolling) {
    holder.setImageWithPlaceholder(2131230953, commentBean.getPassport().getImg_url(), true,
        2131493053);
    holder.setText2(2131231568, commentBean.getPassport().getNickname());
    holder.setText2(2131231515, commentBean.getContent());
    holder.setText2(2131231628, DateUtils.toFriendlyTime(DateUtils.formatMillis(commentBean.getCreate_time() * 1000L)));
    holder.setVisible(2131231526, commentBean.getPassport().getIs_self() == 1 ? true : false);
    holder.setOnClickListener2(2131231526,
        new CommentDeleteClickListener(this, position, commentBean));
  }
}
