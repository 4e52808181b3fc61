package com.drabetro.imsilkroad.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.drabetro.imsilkroad.AppTest;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MessageActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyContributeDetailActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyNeedDetailActivity;

import org.junit.Test;

public class MessageTest extends AppTest {

    // J44: the message centre lists the member's messages, newest first, each opening its screen;
    // the push tab lists the pushes, each opening its content.
    @Test
    public void messagesAndPushes() {
        loginAsMember();
        MessageActivity screen = start(MessageActivity.class, new Intent());
        RecyclerView messages = screen.findViewById(R.id.recyclerView);
        waitFor(() -> messages.getChildCount() > 0);
        assertEquals(2, messages.getChildCount());
        assertEquals("咨询已回复", ((TextView) messages.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        messages.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyNeedDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5001", next.getStringExtra("consult_id"));
        messages.getChildAt(1).performClick();
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyContributeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9001", next.getStringExtra("id"));

        ViewPager pager = screen.findViewById(R.id.view_pager_message);
        pager.setCurrentItem(1);
        RecyclerView pushes = screen.findViewById(R.id.recycler_view);
        waitFor(() -> pushes.getChildCount() > 0);
        assertEquals(2, pushes.getChildCount());
        assertEquals("中欧班列纪实", ((TextView) pushes.getChildAt(0).findViewById(R.id.push_content)).getText().toString());
        assertEquals("03:20", ((TextView) pushes.getChildAt(0).findViewById(R.id.total_time)).getText().toString());
        pushes.getChildAt(0).performClick();
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("401", next.getStringExtra("contentid"));
        pushes.getChildAt(1).performClick();
        assertEquals(ArticleDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
