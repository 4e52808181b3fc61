/*
 * Robolectric tests for the Discover home hosted in MainActivity. They cover its dashboard blocks,
 * where each block leads, changing the country of interest, the state with no country set, and the
 * membership expiry reminder. Views are looked up only among the direct children of the page shown
 * in fl_container. next() clicks a view and turns the started intent into one string: its short
 * class name followed by its extras sorted by key. Two tests change shared backend data and undo
 * it in finally blocks, so later tests still see the seeded member.
 */
package com.drabetro.imsilkroad.ui.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import backend.BackendServer;

import com.drabetro.imsilkroad.AppTest;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.MainActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.InterestCountryActivity;
import com.drabetro.imsilkroad.ui.information.fragment.InformationFragment;
import com.drabetro.imsilkroad.util.UserPrefs;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DiscoveryTest extends AppTest {

    /**
     * A non-empty report name is taken as the sign that the home data has arrived, and runFor(1)
     * then lets the remaining blocks bind.
     */
    private static MainActivity home() {
        MainActivity main = start(MainActivity.class, new Intent());
        TextView report = top(main, R.id.txt_report_name);
        waitFor(() -> report.getText().length() > 0);
        runFor(1);
        return main;
    }

    /** A view of the Discover page itself (the lists' items reuse some of its ids). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T top(MainActivity main, int id) {
        ViewGroup page = (ViewGroup) ((ViewGroup) main.findViewById(R.id.fl_container)).getChildAt(0);
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == id) return (T) page.getChildAt(i);
        }
        return null;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) top(main, id)).getText().toString();
    }

    /**
     * The intent must carry extras, or getExtras() is null. The TreeMap fixes the key order, and
     * the regex strips everything up to the last dot, so the package prefix goes. For example, the
     * result reads ReportCountryDetailActivity{name=老挝, proid=101, type=1}.
     */
    private static String next(MainActivity main, View item) {
        item.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        Map<String, Object> extras = new TreeMap<>();
        for (String key : next.getExtras().keySet()) extras.put(key, next.getExtras().get(key));
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + extras;
    }

    private static RecyclerView list(MainActivity main, int id) {
        return top(main, id);
    }

    // J12: the home shows the member's country, its reports, data, reporter and news; each block opens its screen,
    // and the icon menu's 智讯 switches to the News tab's 智讯 page.
    @Test
    public void homeShowsDashboardAndLeadsOn() throws Exception {
        loginAsMember();
        MainActivity main = home();
        assertEquals("老挝", text(main, R.id.txt_country));
        assertEquals("老挝热门资讯", text(main, R.id.txt_infomation));
        assertEquals("12800", text(main, R.id.txt_zb_total));
        assertEquals("林涛", text(main, R.id.txt_reporter_name));
        assertEquals(2, ((ViewFlipper) top(main, R.id.flipper)).getChildCount());
        assertEquals(2, list(main, R.id.rv_hot).getAdapter().getItemCount());
        assertEquals(1, list(main, R.id.rv_culture).getAdapter().getItemCount());
        // A member whose membership is not near expiry gets no reminder dialog on the home.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("ArticleDetailActivity{contentid=content_101, psn=10001}", next(main, list(main, R.id.rv_hot).getChildAt(0)));
        assertEquals("ExponentActivity1{country=老挝, exponentStr=GDP增长率}", next(main, list(main, R.id.rv_newData).getChildAt(0)));
        assertTrue(next(main, list(main, R.id.rv_zhiku).getChildAt(1)).startsWith("ReportModuleActivity"));
        // The country report banner wraps its report views in one more layer, so the first report
        // is a grandchild of bannerDingZhi.
        ViewGroup countryReports = (ViewGroup) ((ViewGroup) top(main, R.id.bannerDingZhi)).getChildAt(0);
        assertEquals("ReportCountryDetailActivity{name=老挝, proid=101, type=1}", next(main, countryReports.getChildAt(0)));
        assertEquals("ReporterDetailActivity{spaceid=1}", next(main, top(main, R.id.ll_reporter)));

        GridView menu = (GridView) ((ViewPager) top(main, R.id.viewPager)).getChildAt(0);
        // The first page of the icon pager is a GridView with ten menu entries. Position 1 is then
        // clicked through the adapter path.
        assertEquals(10, menu.getAdapter().getCount());
        menu.performItemClick(null, 1, 1);
        runFor(2);
        InformationFragment news = null;
        // The News tab is found as the InformationFragment that is not hidden, and its inner pager
        // must have moved to page 1.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InformationFragment && !f.isHidden()) news = (InformationFragment) f;
        }
        assertEquals(1, ((ViewPager) news.getView().findViewById(R.id.viewPager)).getCurrentItem());
    }

    // J13: picking the current country changes nothing; another country is saved and the home reloads for it,
    // without repeating its headlines.
    @Test
    public void changingCountryOfInterestReloadsHome() throws Exception {
        loginAsMember();
        MainActivity main = home();
        top(main, R.id.txt_country).performClick();
        // The picker is started for a result and is given the current country, so it can tell when
        // the pick does not change it.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("老挝", pick.getStringExtra("country"));
        InterestCountryActivity same = start(InterestCountryActivity.class, pick);
        waitFor(() -> ((RecyclerView) same.findViewById(R.id.recyclerView)).getChildCount() == 3);
        ((RecyclerView) same.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        assertTrue(same.isFinishing());
        assertEquals(0, shadowOf(same).getResultCode());

        InterestCountryActivity other = start(InterestCountryActivity.class, pick);
        waitFor(() -> ((RecyclerView) other.findViewById(R.id.recyclerView)).getChildCount() == 3);
        ((RecyclerView) other.findViewById(R.id.recyclerView)).getChildAt(2).performClick();
        try {
            waitFor(other::isFinishing);
            // A different country finishes the picker with this code. The test passes the code
            // back to the home unchanged, with no data intent.
            assertEquals(8192, shadowOf(other).getResultCode());
            shadowOf(main).receiveResult(pick, 8192, null);
            TextView country = top(main, R.id.txt_country);
            waitFor(() -> country.getText().toString().equals("哈萨克斯坦"));
            runFor(1);
            assertEquals("哈萨克斯坦首席记者", text(main, R.id.txt_country_reporter));
            // The new country has no reporter data, so the home shows its no-data picture.
            assertEquals(View.VISIBLE, top(main, R.id.iv_reporter_noData).getVisibility());
            assertEquals(2, ((ViewFlipper) top(main, R.id.flipper)).getChildCount());
            // The backend now stores 102 as the member's country of interest.
            assertTrue(new JSONObject(post("getmember", "")).getJSONObject("data").getString("interest_nation").equals("102"));
        } finally {
            // Resets the seeded member to country 101, which other tests expect on their home.
            post("editmember", "interest_nation=101");
        }
    }

    // A member without a country of interest sees the "no report" picture instead of country reports.
    @Test
    public void memberWithoutCountrySeesNoCountryReports() throws Exception {
        // This seeded account has no country of interest set.
        loginAs("13900000000", "654321");
        MainActivity main = home();
        assertEquals("", text(main, R.id.txt_country));
        // Without a country, the no-report picture replaces the report banner, which is hidden.
        assertEquals(View.VISIBLE, top(main, R.id.iv_no_report).getVisibility());
        assertEquals(View.GONE, top(main, R.id.bannerDingZhi).getVisibility());
    }

    // J12 reminder: a paid membership about to run out is announced at most once a week; 续费 opens the
    // membership centre.
    @Test
    public void expiryReminderShowsAtMostWeekly() throws Exception {
        loginAsMember();
        // A membership is bought and marked paid, so the member has a paid membership for the
        // reminder to concern.
        String order = new JSONObject(post("buymembergroup", "rate_id=22&pay_type=alipay")).getJSONObject("data").getString("out_trade_no");
        assertTrue(server.markPaid(order));
        // The private db field of the test server is read by reflection to set the member's expiry
        // directly.
        java.lang.reflect.Field db = BackendServer.class.getDeclaredField("db");
        db.setAccessible(true);
        JsonObject store = (JsonObject) db.get(server), member = store.getAsJsonArray("members").get(0).getAsJsonObject();
        // Expiry is set to now + 3 × 86400 + 600 seconds, so whole days left come to 3 and the
        // message says 3 days.
        member.addProperty("group_expire", System.currentTimeMillis() / 1000 + 3 * 86400 + 600);
        try {
            MainActivity main = home();
            Dialog reminder = ShadowDialog.getLatestDialog();
            assertTrue(reminder.isShowing());
            // The dialog's layout is walked by position: child 1 of the first content child is the
            // message, and child 2 holds the buttons.
            ViewGroup box = (ViewGroup) reminder.findViewById(android.R.id.content);
            box = (ViewGroup) box.getChildAt(0);
            assertEquals("您的会员资格于3天后到期，我们衷心邀请您续费，以免影响您使用", ((TextView) box.getChildAt(1)).getText().toString());
            ViewGroup buttons = (ViewGroup) box.getChildAt(2);
            assertEquals("MembershipCenterActivity{level=1}", next(main, buttons.getChildAt(1)));

            ((SmartRefreshLayout) top(main, R.id.refreshLayout)).autoRefresh();
            runFor(2);
            // A refresh within the same week keeps the same dialog object and does not show it
            // again.
            assertTrue(ShadowDialog.getLatestDialog() == reminder && !reminder.isShowing());
            // Moving the stored time 8 days back, beyond a week, lets the next refresh show a new
            // reminder.
            UserPrefs.setMemberExpireTime(main, System.currentTimeMillis() / 1000 - 8 * 86400);
            ((SmartRefreshLayout) top(main, R.id.refreshLayout)).autoRefresh();
            runFor(2);
            assertTrue(ShadowDialog.getLatestDialog() != reminder && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            member.remove("group_expire"); // the seeded member leaves unpaid, as other tests expect
            member.remove("group_id");
            // Removes the last order, which is the one this test created.
            store.getAsJsonArray("orders").remove(store.getAsJsonArray("orders").size() - 1);
        }
    }
}
