/*
 * Click handler for one row of the comment list: it maps the commented item's appid to a detail
 * screen, opens that screen with the item's content id, and then reports the click to Sensors Data
 * analytics. MyCommentAdapter creates one instance per bound row with that row's CommentBean, and
 * the listener reaches the host MyCommentActivity through the adapter to build and start the
 * Intent.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.AudioDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.GalleryDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VoteActivity;
import com.drabetro.imsilkroad.ui.information.bean.CommentBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CommentClickListener implements View.OnClickListener {

    /**
     * Used only for its activity field, which supplies both the Intent's context and the
     * startActivity call.
     */
    final MyCommentAdapter adapter;
    final CommentBean bean;

    CommentClickListener(MyCommentAdapter adapter, CommentBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Each branch puts the literal first, so a null appid matches nothing. Any appid other
        // than 1, 2, 4, 5 or 8 opens no screen, but the click is still tracked below.
        if ("1".equals(bean.getAppid())) {// 图文
            // The new Intent goes into the activity's shared intent field, replacing whatever the
            // previous click left there. Every branch passes the same contentid extra.
            adapter.activity.intent = new Intent(adapter.activity.activity, ArticleDetailActivity.class);
            adapter.activity.intent.putExtra("contentid", bean.getContent_id());
            adapter.activity.startActivity(adapter.activity.intent);
        } else if ("2".equals(bean.getAppid())) {// 图集
            adapter.activity.intent = new Intent(adapter.activity.activity, GalleryDetailActivity.class);
            adapter.activity.intent.putExtra("contentid", bean.getContent_id());
            adapter.activity.startActivity(adapter.activity.intent);
        } else if ("4".equals(bean.getAppid())) {// 视频
            adapter.activity.intent = new Intent(adapter.activity.activity, VideoDetailActivity.class);
            adapter.activity.intent.putExtra("contentid", bean.getContent_id());
            adapter.activity.startActivity(adapter.activity.intent);
        } else if ("5".equals(bean.getAppid())) {// 音频
            adapter.activity.intent = new Intent(adapter.activity.activity, AudioDetailActivity.class);
            adapter.activity.intent.putExtra("contentid", bean.getContent_id());
            adapter.activity.startActivity(adapter.activity.intent);
        } else if ("8".equals(bean.getAppid())) {// 投票
            adapter.activity.intent = new Intent(adapter.activity.activity, VoteActivity.class);
            adapter.activity.intent.putExtra("contentid", bean.getContent_id());
            adapter.activity.startActivity(adapter.activity.intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
