/*
 * Robolectric tests that drive the investment tab, its index explorer screens and the discovery
 * menu's data and project screens against a live backend, whose base URL is read from the system
 * property imsilkroad.api. The post and loginAsPaidMember helpers register and pay for a fresh
 * account and write its session into preferences, so later clicks in an already open screen act as
 * that paid member. investmentPage, popup, pick and next drive the UI and read the intents it
 * starts. text, texts and series flatten views and MPAndroidChart data into strings that the tests
 * compare with seeded values.
 */
package com.drabetro.imsilkroad.ui.investment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drabetro.imsilkroad.AppTest;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.ProjectWebViewActivity;
import com.drabetro.imsilkroad.ui.WebViewActivity1;
import com.drabetro.imsilkroad.ui.discovery.activity.MenuGlobalDataActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.MenuInvestmentProjectActivity;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.investment.activity.ExponentActivity;
import com.drabetro.imsilkroad.ui.investment.activity.ExponentActivity1;
import com.drabetro.imsilkroad.ui.investment.activity.ProjectDetailActivity;
import com.drabetro.imsilkroad.ui.investment.activity.ProjectListActivity;
import com.drabetro.imsilkroad.ui.mine.view.VipOpenTipsDialog;
import com.drabetro.imsilkroad.util.JsonTypeUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class InvestmentTest extends AppTest {
    /**
     * Static counter shared by every loginAsPaidMember call in the JVM, so each call registers a
     * different mobile: the first call gets 13700001000, the second 13700001001.
     */
    private static int members;

    /**
     * Sends kv as alternating name/value form fields and returns the response body parsed as one
     * JSON object; an odd-length kv throws at kv[i + 1], and a body that is not a JSON object
     * throws JSONException.
     */
    private static JSONObject post(String path, String token, String... kv) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) body.add(kv[i], kv[i + 1]);
        // The URL is the property value with path appended, so the property must end in a
        // separator; an unset property yields "null" plus path, which OkHttp rejects. The
        // try-with-resources closes the response only after its body has been read into the
        // returned object.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("imsilkroad.api") + path)
                .header("Authorization", "Bearer " + token).post(body.build()).build()).execute()) {
            return new JSONObject(r.body().string());
        }
    }

    /** A newly registered member whose month of membership the test pays (the seeded member stays unpaid). */
    private static void loginAsPaidMember() throws Exception {
        // With members at 0 this builds 13700001000 and advances the counter.
        String mobile = "1370000" + (1000 + members++);
        // The code must be sent before register, because server.lastCode(mobile) is read for this
        // mobile in the next call.
        post("sendcode", "", "account", mobile, "type", "register");
        // The data field is read as a string and parsed again below; the same string is also
        // stored whole into preferences.
        String data = post("register", "", "mobile", mobile, "code", server.lastCode(mobile), "name", "vip" + mobile,
                "password", "123456").getString("data");
        String token = new JSONObject(data).getString("access_token");
        // Needs the token from registration, so it must come after register; the order number from
        // the purchase response is handed to server.markPaid.
        server.markPaid(post("buymembergroup", token, "rate_id", "22", "type", "1").getJSONObject("data").getString("out_trade_no"));
        // Writes the new account's fields over the current session and only then sets the
        // logged-in flag, which is what lets a test switch members mid-way while reusing an open
        // screen.
        PreferenceUtils.putAll(JsonTypeUtils.toStringMap(data));
        PreferenceUtils.setLoggedIn(true);
    }

    /** The 招商 tab as the member reaches it (MainActivity, the tab tapped), on the page its own tab row picks. */
    private static View investmentPage(int page) {
        // Clicks the tab row child at index page, lets runFor(2) settle it, then returns the first
        // ViewPager child whose visibility is VISIBLE, or null if none is.
        View tab = openTab(R.id.tab_view3);
        ((ViewGroup) tab.findViewById(R.id.tabLayout)).getChildAt(page).performClick();
        runFor(2);
        ViewPager pager = tab.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getVisibility() == View.VISIBLE) return pager.getChildAt(i);
        return null;
    }

    /**
     * Re-read on every call, so after a click opens another popup the next call returns that newer
     * window.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * index is a position among the list's current child views, not an adapter position; runFor(1)
     * lets the pick's effect settle before the caller asserts.
     */
    private static void pick(int listId, int index) {
        ((ViewGroup) popup().getContentView().findViewById(listId)).getChildAt(index).performClick();
        runFor(1);
    }

    /**
     * The page's context is cast to Activity, which throws if the view's context is a wrapper
     * rather than the activity itself.
     */
    private static Intent next(View page) {
        return next((Activity) page.getContext());
    }

    /**
     * Robolectric removes the intent it returns, so successive calls see successive starts and
     * null means nothing was started since the last read.
     */
    private static Intent next(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if root has
     * no view with that id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * One entry per direct child of list, in child order, each read from the view with id inside
     * that child; list must be a ViewGroup.
     */
    private static List<String> texts(View list, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) l.add(text(((ViewGroup) list).getChildAt(i), id));
        return l;
    }

    /** Each series of a chart as "label:x=y,...", pie slices as "label:slice=y,...". */
    private static List<String> series(Chart<?> chart) {
        List<String> l = new ArrayList<>();
        for (Object set : chart.getData().getDataSets()) {
            StringBuilder sb = new StringBuilder(((DataSet<?>) set).getLabel() + ":");
            for (Object e : ((DataSet<?>) set).getValues()) {
                sb.append(e instanceof PieEntry ? ((PieEntry) e).getLabel() : String.valueOf(((Entry) e).getX()))
                        .append('=').append(((Entry) e).getY()).append(',');
            }
            l.add(sb.toString());
        }
        return l;
    }

    /**
     * Both checks are needed: the latest dialog must be the membership tip and still showing, not
     * one shown earlier and dismissed.
     */
    private static boolean vipTipsShown() {
        return ShadowDialog.getLatestDialog() instanceof VipOpenTipsDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Laos' yearly GDP growth in the seed, as the backend answers it for the last `years` years. */
    private static String laosGdp(int years) {
        // The current year is taken in the Asia/Shanghai zone, so the cutoff does not depend on
        // the machine's zone.
        int since = java.time.Year.now(java.time.ZoneId.of("Asia/Shanghai")).getValue() - years;
        double[] values = {5.5, 0.5, 2.5, 2.7, 3.7};
        StringBuilder sb = new StringBuilder("老挝:");
        // values[i] belongs to year 2019 + i and is kept when that year is at least since; x
        // restarts at 0 for the kept entries. When since is 2020, 2019 drops out and the result is
        // 老挝:0.0=0.5,1.0=2.5,2.0=2.7,3.0=3.7, matching the float x format of series.
        for (int i = 0, x = 0; i < values.length; i++) if (2019 + i >= since) sb.append(x++).append(".0=").append(values[i]).append(',');
        return sb.toString();
    }

    // J32: the data tab shows the stats and the USD/reserve charts; its index button is for members only;
    // a member picks an index, a time span and two countries in ExponentActivity and sees them as line, bar and pie.
    @Test
    public void dataTabLeadsMembersToTheIndexExplorer() throws Exception {
        // Starts as the unpaid seeded member, so the index button below must show the tip and
        // start nothing.
        loginAsMember();
        View data = investmentPage(0);
        assertEquals("12800", text(data, R.id.txt_zb_total));
        assertEquals(List.of(":0.0=17.2,1.0=4.5,"), series(data.findViewById(R.id.mLineChart)));
        assertEquals(List.of("1.8%", "35.6%"), texts(data.findViewById(R.id.recyclerView), R.id.txt3));
        assertEquals(List.of("老挝GDP增长率"), texts(data.findViewById(R.id.rv), R.id.txt_data_name));
        data.findViewById(R.id.btn_open_exponent).performClick();
        runFor(1);
        assertTrue(vipTipsShown());
        assertNull(next(data));

        // The same data page is reused, so this click runs after the paid session has been written
        // to preferences.
        loginAsPaidMember();
        data.findViewById(R.id.btn_open_exponent).performClick();
        runFor(1);
        // Starts the explorer with the exact intent the click queued, which also clears it from
        // the queue.
        ExponentActivity explorer = start(ExponentActivity.class, next(data));
        runFor(1);
        explorer.findViewById(R.id.cat2).performClick();
        assertEquals(List.of("GDP增长率", "通货膨胀率"), texts(popup().getContentView().findViewById(R.id.recycler_view_child), R.id.text_view));
        pick(R.id.recycler_view_child, 0);
        // Picking the first index shows 年 in the period field.
        assertEquals("年", text(explorer.getWindow().getDecorView(), R.id.txt3));
        explorer.findViewById(R.id.cat4).performClick();
        pick(R.id.recycler_view, 2);
        explorer.findViewById(R.id.cat1).performClick();
        ViewGroup countries = popup().getContentView().findViewById(R.id.recycler_view_child);
        // Two countries are toggled by clicking the text views inside list children 1 and 2, and
        // both are applied by a single confirm.
        countries.getChildAt(1).findViewById(R.id.text_view).performClick();
        countries.getChildAt(2).findViewById(R.id.text_view).performClick();
        popup().getContentView().findViewById(R.id.btn_confirm).performClick();
        runFor(1);
        // the default country 中国 has no data: the two picked countries' twenty years remain
        List<String> both = List.of("老挝:0.0=5.5,1.0=0.5,2.0=2.5,3.0=2.7,4.0=3.7,", "哈萨克斯坦:0.0=4.5,1.0=-2.5,2.0=4.3,3.0=3.2,4.0=5.1,");
        assertEquals(both, series(explorer.findViewById(R.id.mLineChart)));
        // The x formatter turns point index 1 into the label 2020-12.
        assertEquals("2020-12", ((LineChart) explorer.findViewById(R.id.mLineChart)).getXAxis().getValueFormatter().getFormattedValue(1f, null));

        explorer.findViewById(R.id.cycle).performClick();
        ((ViewGroup) popup().getContentView()).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, explorer.findViewById(R.id.mBarChart).getVisibility());
        assertEquals(both, series(explorer.findViewById(R.id.mBarChart)));
        explorer.findViewById(R.id.cycle).performClick();
        ((ViewGroup) popup().getContentView()).getChildAt(2).performClick();
        assertEquals(View.VISIBLE, explorer.findViewById(R.id.llPie).getVisibility());
        // The pie is expected to hold one unlabeled set with the first picked country's values
        // keyed by date strings.
        assertEquals(List.of(":2019-12-31=5.5,2020-12-31=0.5,2021-12-31=2.5,2022-12-31=2.7,2023-12-31=3.7,"),
                series(explorer.findViewById(R.id.mPieChart)));
    }

    // J32 rules of the explorer: a country pick needs a country; a new index takes its own period;
    // the time span refetches the series; the country-data button opens the national data page.
    @Test
    public void explorerRules() throws Exception {
        // Starts as a paid member, so the explorer below opens without the tip.
        loginAsPaidMember();
        View data = investmentPage(0);
        data.findViewById(R.id.btn_open_country).performClick();
        runFor(1);
        WebViewActivity1 page = start(WebViewActivity1.class, next(data));
        assertEquals("国家数据", text(page.getWindow().getDecorView(), R.id.txt_title));
        // Asserts only the URL's end: a URL-encoded nation parameter.
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("nation=%E4%B8%AD%E5%9B%BD"));

        // Starts with an empty Intent, so the explorer runs on its own defaults rather than on
        // extras from the data page.
        ExponentActivity explorer = start(ExponentActivity.class, new Intent());
        runFor(1);
        explorer.findViewById(R.id.cat2).performClick();
        pick(R.id.recycler_view_child, 1);
        explorer.findViewById(R.id.cat4).performClick();
        pick(R.id.recycler_view, 2);
        explorer.findViewById(R.id.cat1).performClick();
        // Deleting the only selected country leaves none, so confirm shows the toast and keeps the
        // same popup open for the next pick.
        popup().getContentView().findViewById(R.id.recycler_view_selected).findViewById(R.id.icon_delete).performClick();
        popup().getContentView().findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择国家", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) popup().getContentView().findViewById(R.id.recycler_view_child)).getChildAt(1).findViewById(R.id.text_view).performClick();
        popup().getContentView().findViewById(R.id.btn_confirm).performClick();
        runFor(1);
        assertEquals("月", text(explorer.getWindow().getDecorView(), R.id.txt3));
        // Index 1 yields four monthly points for Laos.
        assertEquals(List.of("老挝:0.0=24.4,1.0=25.3,2.0=24.9,3.0=24.6,"), series(explorer.findViewById(R.id.mLineChart)));

        explorer.findViewById(R.id.cat2).performClick();
        pick(R.id.recycler_view_child, 0);
        assertEquals("年", text(explorer.getWindow().getDecorView(), R.id.txt3));
        // Switching back to index 0 brings back 年 and the full yearly series that laosGdp(20)
        // builds.
        assertEquals(List.of(laosGdp(20)), series(explorer.findViewById(R.id.mLineChart)));
        explorer.findViewById(R.id.cat4).performClick();
        pick(R.id.recycler_view, 0);
        // Span 0 shows 5年, and the series shrinks to the years laosGdp(5) keeps.
        assertEquals("5年", text(explorer.getWindow().getDecorView(), R.id.txt4));
        assertEquals(List.of(laosGdp(5)), series(explorer.findViewById(R.id.mLineChart)));
    }

    // J32: a data item of the dashboard opens its single index; non-members get the membership tip there.
    @Test
    public void dataItemOpensItsIndexForMembersOnly() throws Exception {
        loginAsMember();
        View data = investmentPage(0);
        ((ViewGroup) data.findViewById(R.id.rv)).getChildAt(0).performClick();
        // The row click is read as an intent before any screen is started, so its extras can be
        // checked and the same intent reused twice below.
        Intent open = next(data);
        assertEquals("老挝", open.getStringExtra("country"));
        assertEquals("GDP增长率", open.getStringExtra("exponentStr"));
        start(ExponentActivity1.class, open);
        runFor(1);
        assertTrue(vipTipsShown());

        loginAsPaidMember();
        // The same intent is started again after the paid login; this time the five-year series is
        // expected instead of the tip.
        ExponentActivity1 index = start(ExponentActivity1.class, open);
        runFor(1);
        assertEquals(List.of(laosGdp(5)), series(index.findViewById(R.id.mLineChart)));
        index.findViewById(R.id.cycle).performClick();
        ((ViewGroup) popup().getContentView()).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, index.findViewById(R.id.mBarChart).getVisibility());
        assertEquals(List.of(laosGdp(5)), series(index.findViewById(R.id.mBarChart)));
    }

    // J32: the global data screen of the discovery menu: stats, USD line and reserve bars, its two links.
    @Test
    public void globalDataDashboard() {
        // Runs without any login call.
        MenuGlobalDataActivity global = start(MenuGlobalDataActivity.class, new Intent());
        runFor(1);
        View root = global.getWindow().getDecorView();
        assertEquals("全球数据", text(root, R.id.txt_title));
        assertEquals("外汇储备:十亿美元", text(root, R.id.txt_bar_chart_label));
        assertEquals(List.of(":0.0=17.2,1.0=4.5,"), series(global.findViewById(R.id.chart)));
        assertEquals(List.of("老挝", "哈萨克斯坦"), texts(global.findViewById(R.id.recycler_view), R.id.txt2));
        global.findViewById(R.id.txt_list).performClick();
        // Each next call consumes one started intent, so this one and the one at the title check
        // come from separate clicks.
        assertEquals(ExponentActivity.class.getName(), next(global).getComponent().getClassName());
        global.findViewById(R.id.txt_zb_total).performClick();
        assertEquals("国家数据", next(global).getStringExtra("title"));
    }

    // J33: projects tab: recommended carousel and list; country and industry filters; details are members-only,
    // and the detail's share opens the signed project page.
    @Test
    public void projectsFilterAndMembersOnlyDetail() throws Exception {
        loginAsMember();
        View projects = investmentPage(1);
        assertEquals(List.of("万象物流园招商"), texts(projects.findViewById(R.id.rvH), R.id.txt_title));
        assertEquals(List.of("编号:LA-2024-01", "编号:KZ-2024-07"), texts(projects.findViewById(R.id.recycleView), R.id.tv_number));
        ((SmartRefreshLayout) projects.findViewById(R.id.refreshLayout)).autoLoadMore();
        runFor(1);
        assertEquals(View.VISIBLE, ((ViewGroup) projects.findViewById(R.id.loading_view2)).getChildAt(0).getVisibility());
        ((ViewGroup) projects.findViewById(R.id.recycleView)).getChildAt(1).performClick();
        runFor(1);
        assertTrue(vipTipsShown());
        assertNull(next(projects));

        projects.findViewById(R.id.ll_all_country).performClick();
        runFor(1);
        // Country entry 3 sets the label and narrows the list to one 能源 row; industry entry 2 then
        // empties the list and hides that loading child.
        pick(R.id.recycler_view, 3);
        assertEquals("哈萨克斯坦", text(projects, R.id.txt_all_country));
        assertEquals(List.of("行业:能源"), texts(projects.findViewById(R.id.recycleView), R.id.tv_industry));
        projects.findViewById(R.id.ll_all_industry).performClick();
        runFor(1);
        pick(R.id.recycler_view, 2);
        assertEquals(0, ((ViewGroup) projects.findViewById(R.id.recycleView)).getChildCount());
        assertEquals(View.GONE, ((ViewGroup) projects.findViewById(R.id.loading_view2)).getChildAt(0).getVisibility());

        loginAsPaidMember();
        ((ViewGroup) projects.findViewById(R.id.rvH)).getChildAt(0).performClick();
        runFor(1);
        ProjectDetailActivity detail = start(ProjectDetailActivity.class, next(projects));
        runFor(1);
        View root = detail.getWindow().getDecorView();
        assertEquals("万象物流园招商", text(root, R.id.txtProjectName));
        assertEquals("2024-06-01 - 2026-12-31", text(root, R.id.txtDate));
        detail.findViewById(R.id.share).performClick();
        Intent share = next(detail);
        assertEquals(ProjectWebViewActivity.class.getName(), share.getComponent().getClassName());
        // The signature must be 32 uppercase hex characters, and the name parameter ends with vip
        // plus digits, matching the "vip" + mobile name that loginAsPaidMember registers.
        assertTrue(share.getStringExtra("url").matches("https://www.indexportal.example/app/project\\?time=\\d+&sign=[0-9A-F]{32}&url=http%3A%2F%2F127.0.0.1%3A\\d+%2Ffiles%2Fproject_701.html&name=vip\\d+"));
        assertEquals("项目详情", text(start(ProjectWebViewActivity.class, share).getWindow().getDecorView(), R.id.txt_title));
    }

    // J33 orphans, started as their code implies: the project menu reads the same conditions as the tab,
    // and the project list is a placeholder of twelve rows.
    @Test
    public void orphanProjectScreens() {
        MenuInvestmentProjectActivity menu = start(MenuInvestmentProjectActivity.class, new Intent());
        // runFor(2) is used here, as in investmentPage, before the list is read.
        runFor(2);
        assertEquals(List.of("万象物流园招商", "阿斯塔纳光伏电站"), texts(menu.findViewById(R.id.recycler_view), R.id.txt_title));
        menu.findViewById(R.id.ll_all_country).performClick();
        runFor(1);
        pick(R.id.recycler_view, 2);
        assertEquals(List.of("行业:交通"), texts(menu.findViewById(R.id.recycler_view), R.id.txt_industry));
        ProjectListActivity list = start(ProjectListActivity.class, new Intent());
        // Read straight after start with no runFor, expecting twelve rows.
        assertEquals(12, ((ViewGroup) list.findViewById(R.id.recycler)).getChildCount());
    }

    // J34: policy news of the investment tab, opened as articles; its banner opens the project's page.
    @Test
    public void policyNewsOpenArticles() {
        loginAsMember();
        View policy = investmentPage(2);
        assertEquals(List.of("中亚市场深度分析", "丝路文化：万象古城"), texts(policy.findViewById(R.id.recyclerView), R.id.txt_title));
        ((SmartRefreshLayout) policy.findViewById(R.id.refreshLayout)).autoLoadMore();
        runFor(1);
        assertEquals(View.VISIBLE, ((ViewGroup) policy.findViewById(R.id.loadingView2)).getChildAt(0).getVisibility());
        ((ViewGroup) policy.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        Intent open = next(policy);
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        // The second row opens an article screen, which gets its id through the contentid extra.
        assertEquals("content_104", open.getStringExtra("contentid"));
        ((ViewGroup) ((ViewGroup) policy.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        // Ends with the same project file that the share URL in the projects test points to.
        assertTrue(next(policy).getStringExtra("url").endsWith("/files/project_701.html"));
    }
}
