/*
 * Robolectric tests that drive the News tab of MainActivity for a logged-in member and check its
 * channels against fixed server data. news() opens a channel, shown() and pager() find visible
 * fragments and their pagers, and next() turns a tap into a comparable string. That string is the
 * started screen's short class name plus its extras in sorted key order, so each assertion is one
 * string compare. choose() taps a row in the most recent popup, which the filter tests use after
 * opening a filter bar.
 */
package com.drabetro.imsilkroad.ui.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drabetro.imsilkroad.AppTest;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.MainActivity;
import com.drabetro.imsilkroad.ui.ZhiBoWebViewActivity;
import com.drabetro.imsilkroad.ui.information.activity.AddItemsActivity;
import com.drabetro.imsilkroad.ui.information.activity.SpecialWebViewActivity;
import com.drabetro.imsilkroad.ui.information.activity.ZhuanTiActivity;
import com.drabetro.imsilkroad.ui.information.fragment.CustomizeFragment;
import com.drabetro.imsilkroad.ui.information.fragment.InformationFragment;
import com.drabetro.imsilkroad.ui.information.fragment.ZhiBoFragment;
import com.drabetro.imsilkroad.ui.information.fragment.ZhiXunChildFragment;
import com.drabetro.imsilkroad.ui.information.fragment.ZhiXunFragment;
import com.drabetro.imsilkroad.ui.information.fragment.ZhuanTiFragment;
import com.drabetro.imsilkroad.ui.information.fragment.ZiXunFragment;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NewsTest extends AppTest {

    /** The News tab of a logged-in member's MainActivity, on the given channel. */
    private static MainActivity news(int channel) throws Exception {
        loginAsMember();
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.tab_view2).performClick();
        // The pager and its adapter can appear after the tab click, so this waits for them; the
        // second pager() call runs only after the first is non-null, so a missing fragment does
        // not throw here.
        waitFor(() -> pager(main, InformationFragment.class) != null && pager(main, InformationFragment.class).getAdapter() != null);
        // channel is a page index in the information pager; the tests use 0 to 4.
        pager(main, InformationFragment.class).setCurrentItem(channel);
        runFor(2);
        return main;
    }

    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        // Searches from the activity's top-level fragments, so fragments nested inside the tab's
        // pager are found as well.
        return find(main.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            // A fragment counts only if it has a view that is VISIBLE, which skips instances whose
            // view is gone or hidden; the first match in list order wins.
            if (type.isInstance(f) && f.getView() != null && f.getView().getVisibility() == View.VISIBLE) return type.cast(f);
            // Recurses depth-first into child fragments, but only for fragments that have a view;
            // a matching parent is returned before its children are looked at.
            T child = f.getView() == null ? null : find(f.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        return null;
    }

    private static ViewPager pager(MainActivity main, Class<? extends Fragment> type) {
        Fragment f = shown(main, type);
        // Returns null when no visible fragment of the type exists; otherwise it expects the
        // fragment's layout to contain R.id.viewPager.
        return f == null ? null : f.getView().findViewById(R.id.viewPager);
    }

    private static RecyclerView list(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static String next(Activity from, View item) {
        item.performClick();
        runFor(1);
        // Takes the next started intent off the shadow's queue, so the same tap can't be seen
        // twice; null means the tap started nothing.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) return null;
        // A TreeMap sorts the keys, so the string is the same whatever order the extras were put
        // in.
        Map<String, Object> extras = new TreeMap<>();
        for (String key : next.getExtras().keySet()) extras.put(key, next.getExtras().get(key));
        // The regex drops everything up to the last dot, e.g.
        // ".ui.information.activity.ArticleDetailActivity" becomes "ArticleDetailActivity", and
        // the map prints as "{contentid=content_101, psn=10001}".
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + extras;
    }

    private static void choose(String item) {
        // Uses the application's most recent popup, so the filter bar must have been clicked just
        // before.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = popup.getContentView().findViewById(R.id.recycler_view);
        for (int i = 0; i < items.getChildCount(); i++) {
            // Every row whose text equals item is clicked; if none match nothing is clicked and
            // the feed keeps its old contents.
            if (((TextView) items.getChildAt(i).findViewById(R.id.text_view)).getText().toString().equals(item)) items.getChildAt(i).performClick();
        }
        runFor(2);
    }

    // J14: the News tab lists its channels (the server's 老挝 last); 资讯 shows the feed with an ad, each type opens its
    // screen (a project asks a non-member to join), and the filters narrow the feed, down to an empty one.
    @Test
    public void newsFeedOpensEachTypeAndFilters() throws Exception {
        MainActivity main = news(0);
        assertEquals("老挝", pager(main, InformationFragment.class).getAdapter().getPageTitle(4));
        ZiXunFragment zixun = shown(main, ZiXunFragment.class);
        RecyclerView feed = list(zixun, R.id.rcv);
        // Eleven rows, positions 0 to 10; getChildAt only reaches rows that are laid out, which
        // here match adapter positions while the list is at the top.
        assertEquals(11, feed.getAdapter().getItemCount());
        assertEquals("ArticleDetailActivity{contentid=content_101, psn=10001}", next(main, feed.getChildAt(0)));
        assertTrue(next(main, feed.getChildAt(1)).startsWith("ProjectWebViewActivity{title=丝路投资峰会报名开启"));
        assertEquals("AudioDetailActivity{contentid=audio_501}", next(main, feed.getChildAt(2)));
        assertEquals("GalleryDetailActivity{contentid=images_201, psn=10001}", next(main, feed.getChildAt(3)));
        assertEquals("VideoDetailActivity{contentid=video_401, psn=10001}", next(main, feed.getChildAt(4)));
        assertEquals("VoteActivity{contentid=vote_801}", next(main, feed.getChildAt(5)));
        assertEquals("SignUpActivity{contentid=activity_901}", next(main, feed.getChildAt(6)));
        // Row 8 starts no screen; the assertion below checks that a dialog is showing instead.
        assertNull(next(main, feed.getChildAt(8)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("ExponentActivity1{country=老挝, exponentStr=GDP增长率}", next(main, feed.getChildAt(10)));

        // The three filters stack: the country cuts the feed from 11 rows to 5, the category then
        // to 1, and the industry then to 0.
        zixun.getView().findViewById(R.id.ll_all_country).performClick();
        runFor(1);
        choose("哈萨克斯坦");
        assertEquals("哈萨克斯坦", ((TextView) zixun.getView().findViewById(R.id.txt_all_country)).getText().toString());
        assertEquals(5, feed.getAdapter().getItemCount());
        zixun.getView().findViewById(R.id.ll_all_classify).performClick();
        runFor(1);
        choose("政策");
        assertEquals(1, feed.getAdapter().getItemCount());
        assertEquals("ArticleDetailActivity{contentid=content_102, psn=10001}", next(main, feed.getChildAt(0)));
        zixun.getView().findViewById(R.id.ll_all_industry).performClick();
        runFor(1);
        choose("农业");
        assertEquals(0, feed.getAdapter().getItemCount());
        // With no rows left, the empty-state view inside the loading view must exist.
        assertTrue(((XLoadingView) zixun.getView().findViewById(R.id.load2)).getView().findViewById(R.id.empty_txt) != null);
    }

    // J14: a server channel lists its country's news; the channel editor sends the member to the chosen channel.
    @Test
    public void serverChannelAndChannelEditor() throws Exception {
        // Channel 4 is the server-supplied channel, shown by a CustomizeFragment.
        MainActivity main = news(4);
        CustomizeFragment laos = shown(main, CustomizeFragment.class);
        RecyclerView feed = list(laos, R.id.recyclerview);
        assertEquals(4, feed.getAdapter().getItemCount());
        assertEquals("ArticleDetailActivity{contentid=content_101, psn=10001}", next(main, feed.getChildAt(0)));

        InformationFragment info = shown(main, InformationFragment.class);
        info.getView().findViewById(R.id.ivAddItems).performClick();
        // The editor is started for a result and gets the current page index 4 as "pos".
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(4, edit.getIntExtra("pos", -1));
        // Robolectric does not launch the started activity, so the test starts the editor itself
        // from the captured intent.
        AddItemsActivity editor = start(AddItemsActivity.class, edit);
        ((RecyclerView) editor.findViewById(R.id.recycler_view)).getChildAt(2).performClick();
        // Tapping row 2 finishes the editor with result code 0x2005 (8197).
        assertEquals(0x2005, shadowOf(editor).getResultCode());
        // The result is handed back to MainActivity by hand under the same intent, as the system
        // would.
        shadowOf(main).receiveResult(edit, 0x2005, shadowOf(editor).getResultIntent());
        runFor(2);
        // The pager now sits on page 2, where a ZhuanTiFragment is shown.
        assertEquals(2, pager(main, InformationFragment.class).getCurrentItem());
        assertTrue(shown(main, ZhuanTiFragment.class) != null);
    }

    // J15: 智讯 shows its banner and a tab per server category after 最新; each tab lists its own channel.
    @Test
    public void zhiXunChannels() throws Exception {
        MainActivity main = news(1);
        ZhiXunFragment zhixun = shown(main, ZhiXunFragment.class);
        ViewPager tabs = pager(main, ZhiXunFragment.class);
        // Three tabs: 最新 plus one per server category, so page 1 is 经济.
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals("经济", tabs.getAdapter().getPageTitle(1));
        assertEquals(2, list(shown(main, ZhiXunChildFragment.class), R.id.recyclerView).getAdapter().getItemCount());
        // The banner's first child holds the pages, and its first page is tapped.
        ViewGroup banner = (ViewGroup) ((ViewGroup) zhixun.getView().findViewById(R.id.banner)).getChildAt(0);
        assertEquals("ArticleDetailActivity{contentid=102}", next(main, banner.getChildAt(0)));

        // Changing tab shows a different ZhiXunChildFragment, so the list is looked up again after
        // the switch.
        tabs.setCurrentItem(1);
        runFor(2);
        RecyclerView economy = list(shown(main, ZhiXunChildFragment.class), R.id.recyclerView);
        assertEquals(4, economy.getAdapter().getItemCount());
        assertTrue(next(main, economy.getChildAt(1)).startsWith("ProjectWebViewActivity"));
        assertEquals("VideoDetailActivity{contentid=video_401, psn=10001}", next(main, economy.getChildAt(2)));
    }

    // J16: a native topic opens ZhuanTiActivity with its grouped content; a web topic opens SpecialWebViewActivity,
    // whose share button offers the share sheet.
    @Test
    public void topicsOpenNativeOrWebPages() throws Exception {
        MainActivity main = news(2);
        RecyclerView topics = list(shown(main, ZhuanTiFragment.class), R.id.recyclerView);
        assertEquals(2, topics.getAdapter().getItemCount());
        topics.getChildAt(0).performClick();
        ZhuanTiActivity topic = start(ZhuanTiActivity.class, shadowOf(main).getNextStartedActivity());
        // The topic's title arrives after the activity starts, so the test waits until the text is
        // non-empty.
        waitFor(() -> ((TextView) topic.findViewById(R.id.txt_subject_title)).getText().length() > 0);
        assertEquals("一带一路十周年", ((TextView) topic.findViewById(R.id.txt_subject_title)).getText().toString());
        RecyclerView items = topic.findViewById(R.id.recyclerView);
        assertEquals(3, items.getAdapter().getItemCount());
        assertEquals("VideoDetailActivity{contentid=401}", next(topic, items.getChildAt(2)));

        // The topic's image and page URLs are built from the base URL in the imsilkroad.recommend
        // system property.
        assertEquals("SpecialWebViewActivity{image=" + System.getProperty("imsilkroad.recommend") + "files/t302.png, title=丝路博览会专题, url="
                + System.getProperty("imsilkroad.recommend") + "files/expo.html}", next(main, topics.getChildAt(1)));
        // next() already took the earlier intent off the queue, so the row is tapped again to get
        // one to start.
        topics.getChildAt(1).performClick();
        SpecialWebViewActivity web = start(SpecialWebViewActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(System.getProperty("imsilkroad.recommend") + "files/expo.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("丝路博览会专题", ((TextView) web.findViewById(R.id.txt_title)).getText().toString());
        web.findViewById(R.id.iv_right).performClick();
        runFor(1);
        // The share button adds exactly one fragment to the web page's activity.
        assertEquals(1, web.getSupportFragmentManager().getFragments().size());
    }

    // J17: lives show their state and open the live page with the member's token; after a share the page's content
    // is counted by `sharecontent` and the page told the new count; an id the server does not know counts nothing.
    @Test
    public void liveOpensAndCountsShares() throws Exception {
        MainActivity main = news(3);
        RecyclerView lives = list(shown(main, ZhiBoFragment.class), R.id.recyclerView);
        assertEquals("直播中", ((TextView) lives.getChildAt(0).findViewById(R.id.rtv_status)).getText().toString());
        assertEquals("已结束", ((TextView) lives.getChildAt(1).findViewById(R.id.rtv_status)).getText().toString());
        lives.getChildAt(1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The live page URL carries the member's stored access_token.
        assertEquals("https://mcloud.example/mobile/live?liveid=2&token=" + com.drabetro.imsilkroad.util.PreferenceUtils.getString("access_token"),
                open.getStringExtra("url"));
        ZhiBoWebViewActivity live = start(ZhiBoWebViewActivity.class, open);
        WebView page = live.findViewById(R.id.webView);
        // 9999 is an id the server does not know; 402 is one it does.
        for (String id : new String[]{"9999", "402"}) {
            live.findViewById(R.id.iv_right).performClick();
            // The share reads the page's content id through evaluated JavaScript; the test answers
            // that call with the id.
            shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(id);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_free_subscription).performClick();
            // Tapping the share button in the dialog shows 分享失败 in the test setup, so
            // onShareSuccess is called directly next.
            assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
            live.onShareSuccess();
            runFor(2);
            // Only the known id 402 makes the app run changeShare on the page; for 9999 the last
            // script run is something else.
            assertEquals(id.equals("402"), shadowOf(page).getLastEvaluatedJavascript().startsWith("javascript:changeShare(\""));
        }
    }
}
