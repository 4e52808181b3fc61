/*
 * Fills each comment row from a CommentBean: avatar with a default image, nickname, text,
 * formatted time, and a delete icon. It keeps the owning AllCommentActivity so that each row's
 * DeleteClickListener can reach the dialog context and deleteComment.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.content.Context;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.ui.information.bean.CommentBean;
import com.drabetro.imsilkroad.util.DateUtils;

import java.util.List;

class CommentAdapter extends BaseRecyclerAdapter<CommentBean> {
    final AllCommentActivity activity;

    CommentAdapter(AllCommentActivity activity, Context context, List<CommentBean> data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(BaseRecyclerHolder helper, CommentBean item, final int position, boolean isScrollig) {
        helper.setImageWithPlaceholder(R.id.img_head, item.getPassport().getImg_url(), true, R.mipmap.default_headbg);
        helper.setText2(R.id.txt_name, item.getPassport().getNickname());
        helper.setText2(R.id.txt_reply_content, item.getContent());
        // create_time is treated as seconds, and the 1000L factor makes the multiply run in long.
        // Example: 1,700,000,000 becomes 1,700,000,000,000 ms.
        helper.setText2(R.id.txt_time, DateUtils.toDisplayText(DateUtils.fromMillis(item.getCreate_time() * 1000L)));
        // The delete icon is visible only when is_self is 1.
        helper.setVisible(R.id.img_delete, item.getPassport().getIs_self() == 1);
        // The listener captures this bind-time position; deleteComment later uses it to index the
        // comments list.
        helper.setOnClickListener2(R.id.img_delete, new DeleteClickListener(this, position));
    }
}
