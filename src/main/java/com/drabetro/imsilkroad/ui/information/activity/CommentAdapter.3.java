package com.drabetro.imsilkroad.ui.information.activity;

import android.content.Context;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.ui.information.bean.CommentBean;
import com.drabetro.imsilkroad.util.DateUtils;

import java.util.List;

class CommentAdapter extends BaseRecyclerAdapter<CommentBean> {
    final VideoDetailActivity activity;

    CommentAdapter(VideoDetailActivity activity, Context context, List<CommentBean> list, int i) {
        super(context, list, i);
        this.activity = activity;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CommentBean t, int position, boolean b) {
        holder.setImageWithPlaceholder(R.id.img_head, t.getPassport().getImg_url(), true, 2131493053);
        holder.setText2(R.id.txt_nickname, t.getPassport().getNickname());
        holder.setText2(R.id.txt_content, t.getContent());
        holder.setText2(R.id.txt_time, DateUtils.format(DateUtils.toDate(t.getCreate_time() * 1000L)));
        holder.setVisible(R.id.iv_delete, t.getPassport().getIs_self() == 1);
        holder.setOnClickListener2(R.id.iv_delete, new CommentDeleteClickListener(CommentAdapter.this, position, t));

    }
}
