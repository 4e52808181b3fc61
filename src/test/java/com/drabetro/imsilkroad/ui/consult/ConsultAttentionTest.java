package com.drabetro.imsilkroad.ui.consult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.mine.activity.AttentionActivity;

import org.junit.Test;

public class ConsultAttentionTest extends ConsultBase {

    // J26: the 关注 tab lists the followed columnists and their articles; its icon opens AttentionActivity,
    // whose 关注 list unfollows; with nobody followed the tab offers to go back to 推荐.
    @Test
    public void followFeedAndUnfollow() {
        loginAsMember();
        Host host = start(Host.class, new Intent());
        ViewPager pager = host.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        View page = shown(pager), attention = host.findViewById(R.id.iv_attention);
        RecyclerView columnists = page.findViewById(R.id.rvH), articles = page.findViewById(R.id.rv);
        waitFor(() -> columnists.getAdapter() != null && articles.getAdapter() != null);
        assertEquals(View.VISIBLE, attention.getVisibility());
        assertEquals(1, columnists.getAdapter().getItemCount());
        assertEquals("林涛", text(columnists.getChildAt(0), R.id.tvName));
        assertEquals("哈萨克斯坦能源合作新进展", text(articles.getChildAt(0), R.id.tvTitle));

        attention.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(AttentionActivity.class.getName(), next.getComponent().getClassName());
        AttentionActivity mine = start(AttentionActivity.class, next);
        ViewPager tabs = mine.findViewById(R.id.viewpager);
        RecyclerView feed = shown(tabs).findViewById(R.id.rv);
        waitFor(() -> feed.getAdapter() != null);
        assertEquals("哈萨克斯坦能源合作新进展", text(feed.getChildAt(0), R.id.tv_title));
        tabs.setCurrentItem(1);
        RecyclerView follows = shown(tabs).findViewById(R.id.rv);
        waitFor(() -> follows.getAdapter() != null);
        assertEquals("林涛", text(follows.getChildAt(0), R.id.tv_user_name));
        follows.getChildAt(0).findViewById(R.id.tv_state).performClick();
        waitFor(() -> follows.getAdapter().getItemCount() == 0);
        assertEquals("[]", api("getattentionspace").replaceAll(".*\"content\":(\\[.*\\]).*", "$1"));

        // the follow feed reloads on the unfollow (event 20002) and, empty now, leads back to 推荐
        waitFor(() -> columnists.getAdapter().getItemCount() == 0);
        page.findViewById(R.id.tvTologin).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        api("addcollectspace", "spaceid", "1", "typeid", "1");
    }
}
