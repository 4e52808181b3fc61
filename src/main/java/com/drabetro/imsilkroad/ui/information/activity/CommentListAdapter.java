/*
 * Binds each CommentBean to a comment row: avatar, nickname, text and a relative creation time,
 * plus an options view shown only for the viewer's own comments. Tapping that view goes to
 * CommentOptionsClickListener, which reaches back to the activity through this adapter's activity
 * field.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.content.Context;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.ui.information.bean.CommentBean;
import com.drabetro.imsilkroad.util.DateUtils;

import java.util.List;

class CommentListAdapter extends BaseRecyclerAdapter<CommentBean> {
    final ArticleDetailActivity activity;

    CommentListAdapter(ArticleDetailActivity activity, Context context, List data, int layoutId) {
        super(context, data, layoutId);

        this.activity = activity;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CommentBean commentBean, final int position, boolean isScrolling) {
        holder.setImageWithPlaceholder(R.id.ivAvater, commentBean.getPassport().getImg_url(), true, 2131493053);
        holder.setText2(R.id.txtName, commentBean.getPassport().getNickname());
        holder.setText2(R.id.txtContent, commentBean.getContent());
        // create_time is in seconds, and the 1000L factor makes the multiply long, so
        // 1,500,000,000 s becomes 1,500,000,000,000 ms instead of wrapping past the int limit of
        // 2,147,483,647.
        holder.setText2(R.id.txtTime, DateUtils.toRelativeTime(DateUtils.fromMillis(commentBean.getCreate_time() * 1000L)));

        // only the author of a comment may delete it
        holder.setVisible(2131231526, commentBean.getPassport().getIs_self() == 1);
        // A fresh listener is made on every bind and captures this position and bean, so a
        // recycled row deletes the item it currently shows. The listener is attached even when the
        // view is hidden.
        holder.setOnClickListener2(2131231526,
                new CommentOptionsClickListener(this, position, commentBean));
    }
}
