package com.drabetro.imsilkroad.ui.information.activity;

import android.content.Context;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.ui.information.bean.CommentBean;
import com.drabetro.imsilkroad.util.DateUtils;

import java.util.List;

class CommentAdapter extends BaseRecyclerAdapter<CommentBean> {

    final VoteActivity activity;

    CommentAdapter(VoteActivity activity, Context context, List<CommentBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CommentBean item, int position, boolean isScrolling) {
        holder.setImageWithPlaceholder(R.id.iv_head, item.getPassport().getImg_url(), true, 2131493053);
        holder.setText2(2131231568, item.getPassport().getNickname());
        holder.setText2(R.id.txt_content, item.getContent());
        holder.setText2(R.id.txt_time, DateUtils.formatTime(DateUtils.fromMillis(item.getCreate_time() * 1000L)));
        holder.setVisible(R.id.txt_delete, item.getPassport().getIs_self() == 1);
        holder.setOnClickListener2(R.id.txt_delete, new CommentClickListener(this, position, item));
    }
}
