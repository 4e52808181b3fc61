/*
 * Binds each CommentBean to a comment row and attaches per-row listeners. DeleteClickListener gets
 * the row position for the delete dialog, and CommentClickListener gets the item so it can open
 * the detail screen; both reach MyCommentActivity through the activity field.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.content.Context;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.ui.information.bean.CommentBean;
import com.drabetro.imsilkroad.util.DateUtils;
import com.drabetro.imsilkroad.util.StringUtils;

import java.util.List;

class MyCommentAdapter extends BaseRecyclerAdapter<CommentBean> {

    final MyCommentActivity activity;

    MyCommentAdapter(MyCommentActivity activity, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CommentBean item, int position, boolean isCurViewVisible) {
        // Avatar and name are set only when passport data is present.
        if (item.getPassport() != null) {
            holder.setImageWithPlaceholder(R.id.imgv_avatar, item.getPassport().getImg_url(), true, R.mipmap.logo);
            holder.setText(R.id.txt_userName, item.getPassport().getNickname());
        }
        holder.setText(R.id.txt_content, item.getContent());
        // create_time is read as seconds. The 1000L literal keeps the product a long, since, for
        // example, 3,000,000 s is 3,000,000,000 ms, which is past the int limit.
        holder.setText(R.id.txt_pubTime, DateUtils.toDisplayTime(DateUtils.fromMillis(item.getCreate_time() * 1000L)));
        // Visibility is set on both branches because rows are recycled, and an image hidden for an
        // earlier item would otherwise stay hidden for a row that has a thumbnail.
        if (StringUtils.isEmpty(item.getThumb())) {
            holder.setVisible(R.id.imgv_contentImg, false);
        } else {
            holder.setVisible(R.id.imgv_contentImg, true);
            holder.setImage(R.id.imgv_contentImg, item.getThumb(), false);
        }
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setOnClickListener(R.id.imgv_delete, new DeleteClickListener(this, position));
        holder.setOnClickListener(R.id.rela_root, new CommentClickListener(this, item));
    }
}
