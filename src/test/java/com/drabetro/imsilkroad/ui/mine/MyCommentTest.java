package com.drabetro.imsilkroad.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drabetro.imsilkroad.AppTest;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyCommentActivity;

import org.junit.Test;

public class MyCommentTest extends AppTest {

    // J45: my comments, newest first; an item opens its content; cancel keeps a comment, confirm deletes it on the server;
    // the last one gone, the empty view shows.
    @Test
    public void listOpenAndDelete() {
        loginAsMember();
        Calls.post("comment/reply", "content_id", "101", "content", "老挝的营商环境确实在改善");
        Calls.post("comment/reply", "content_id", "401", "appid", "4", "content", "班列纪实很震撼");
        MyCommentActivity screen = start(MyCommentActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycler_view_mycomment);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(2, list.getChildCount());
        assertEquals("班列纪实很震撼", ((TextView) list.getChildAt(0).findViewById(R.id.txt_content)).getText().toString());
        assertEquals("中欧班列纪实", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(0).findViewById(R.id.rela_root).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("401", next.getStringExtra("contentid"));

        list.getChildAt(0).findViewById(R.id.imgv_delete).performClick();
        assertTrue(Calls.clickInDialog("取消"));
        list.getChildAt(0).findViewById(R.id.imgv_delete).performClick();
        assertTrue(Calls.clickInDialog("确定"));
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("老挝的营商环境确实在改善", ((TextView) list.getChildAt(0).findViewById(R.id.txt_content)).getText().toString());
        assertTrue(Calls.post("comment/my").contains("老挝的营商环境") && !Calls.post("comment/my").contains("班列纪实很震撼"));
        list.getChildAt(0).findViewById(R.id.imgv_delete).performClick();
        Calls.clickInDialog("确定");
        waitFor(() -> list.getChildCount() == 0);
        TextView empty = screen.findViewById(R.id.txt_nodata);
        assertEquals("暂无评论", empty.getText().toString());
        assertTrue(empty.isShown());
    }
}
