/*
 * Robolectric tests for the report features: the consult tab's report page, a country's report
 * detail with its year picker, the gate on members-only PDFs, opening and choosing countries, and
 * buying an issue of a series. Each test logs a user in and opens screens from the intents that
 * earlier screens produced. Results from one screen are handed back to another by hand, and it
 * then checks views, toasts and extras against the test backend's data. Steps within a test build
 * on each other, such as the selected tab, the picked year or an order marked paid, so they cannot
 * be reordered freely.
 */
package com.drabetro.imsilkroad.ui.consult;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.consult.activity.*;
import com.drabetro.imsilkroad.ui.discovery.activity.*;
import com.drabetro.imsilkroad.ui.mine.activity.MembershipCenterActivity;
import com.drabetro.imsilkroad.ui.mine.activity.OpenCountryReportActivity;
import com.drabetro.imsilkroad.ui.mine.view.VipOpenTipsDialog;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.github.barteksc.pdfviewer.PDFView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The report jobs J30 and J31. */
public class ReportJobsTest extends ConsultBase {

    @Before
    public void storage() {
        // JUnit runs this before every test, so each test starts with both storage permissions
        // already granted to the application and the PDF screens get no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The consult tab's 报告 page. */
    static View reportTab(View consult) {
        ViewPager pager = consult.findViewById(R.id.view_pager);
        // Selecting index 2 makes the report page current before shown() is asked for the
        // displayed page.
        pager.setCurrentItem(2);
        return shown(pager);
    }

    // J30: the 报告 tab lists the series and, per report type and region, the countries; a country's report
    // opens by year; a free country's PDF opens in CheckPDFActivity, a members-only one shows VipOpenTipsDialog.
    @Test
    public void countryReportsByYearAndMembersOnly() {
        loginAsMember();
        View tab = consultTab();
        View page = reportTab(tab);
        // Two lists are read from the same page: the series strip and the country grid that the
        // region and type controls below refill.
        RecyclerView series = list(page, R.id.rv_h), countries = list(page, R.id.recyclerView);
        RecyclerView regions = page.findViewById(R.id.rv_report_h);
        assertEquals("丝路研究月刊", text(series.getChildAt(1), R.id.tv_name));
        assertEquals(3, count(countries));
        assertEquals(View.VISIBLE, countries.getChildAt(1).findViewById(R.id.tv_mian).getVisibility());
        // Clicking the second region refills the country grid, so its first cell changes to 俄罗斯.
        click(regions.getChildAt(1), R.id.count_tv);
        assertEquals("俄罗斯", text(countries.getChildAt(0), R.id.tv));
        ViewGroup tabs = page.findViewById(R.id.tabLayout);
        tabs.getChildAt(1).performClick();
        // Switching the report-type tab reloads the grid, so the test waits for the three rows
        // before clicking one.
        waitFor(() -> count(countries) == 3);
        countries.getChildAt(1).performClick();
        // A country opened from the second type tab carries type 2; the first tab is reselected
        // next so the detail below is opened with the first type.
        assertEquals(2, next(tab, ReportCountryDetailActivity.class).getIntExtra("type", 0));
        tabs.getChildAt(0).performClick();
        countries.getChildAt(1).performClick();
        Intent next = next(tab, ReportCountryDetailActivity.class);
        assertEquals("101", next.getStringExtra("proid"));

        // The detail screen is started with the exact intent the grid produced, so it receives the
        // same proid of 101.
        ReportCountryDetailActivity detail = start(ReportCountryDetailActivity.class, next);
        waitFor(() -> text(detail, R.id.txt_report_name).equals("老挝投资风险报告2023"));
        assertEquals("老挝投资风险报告", text(detail, R.id.txt_common));
        click(detail, R.id.txt_version);
        // The year choices are read from the latest popup window on the application shadow. Two
        // entries mean this country has two editions.
        ViewGroup years = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(2, years.getChildCount());
        // Picking the second entry switches both the version label and the country label to the
        // 2022 edition without leaving the screen.
        years.getChildAt(1).performClick();
        assertEquals("2022版", text(detail, R.id.txt_version));
        assertEquals("老挝·2022", text(detail, R.id.txt_country));
        click(detail, R.id.id_7f0800f1);
        // peekNextStartedActivity does not consume the intent, so the wait leaves it for next() to
        // take and check.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        next = next(detail, CheckPDFActivity.class);
        assertEquals("4", next.getStringExtra("eid"));
        PDFView pdf = start(CheckPDFActivity.class, next).findViewById(R.id.pdf_view);
        // The PDF view only gets a file once the report has been fetched, and the name prefix
        // matches the eid of 4 checked above.
        waitFor(() -> pdf.getFile() != null);
        assertTrue(pdf.getFile().getName().startsWith("report4"));

        click(detail, R.id.txt_right);
        next = next(detail, ReportChooseCountryActivity.class);
        // Opened from the detail screen, the chooser is told to finish with a result (isFinish 1)
        // rather than open a new detail.
        assertEquals(1, next.getIntExtra("isFinish", 0));
        ReportChooseCountryActivity choose = start(ReportChooseCountryActivity.class, next);
        list(choose, R.id.recycler_view).getChildAt(2).performClick();
        // Robolectric does not route results between separately started activities, so the
        // chooser's result code and intent are delivered to the detail screen here.
        shadowOf(detail).receiveResult(next, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        waitFor(() -> text(detail, R.id.txt_report_name).equals("哈萨克斯坦投资风险报告2023"));
        click(detail, R.id.txt_version);
        // After the switch to the third country, the popup lists a single edition.
        assertEquals(1, ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildCount());
        click(detail, R.id.id_7f0800f1);
        // This country's report is gated, so the open button shows the members-only dialog instead
        // of starting the PDF screen.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VipOpenTipsDialog);
        click(dialog(), R.id.action_open);
        next(detail, MembershipCenterActivity.class);
    }

    // J30's orphans: OpenCountryReportActivity opens paid countries for a member only (free ones and an empty
    // choice are refused) and the 报告 tab then marks them; ChooseCountryActivity picks from an A-Z list, kept
    // for the next time; CountryReportAdviceActivity shows the report it is given.
    @Test
    public void openCountriesChooseCountryAdvice() throws Exception {
        loginAsNewMember("13700000030");
        RecyclerView grid = list(reportTab(consultTab()), R.id.recyclerView);
        // A new member has opened no paid country yet, so the first grid cell hides its opened
        // marker.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.tv_open).getVisibility());
        OpenCountryReportActivity open = start(OpenCountryReportActivity.class, new Intent());
        RecyclerView countries = list(open, R.id.recyclerView), chosen = list(open, R.id.rv_3);
        // Confirming with nothing chosen is refused with a toast.
        click(open, R.id.the_country);
        assertEquals("请选择国家", toast());
        countries.getChildAt(1).performClick();
        // The second country is free, so selecting it is refused and it is not added to the chosen
        // list.
        assertEquals("当前国家是免费的", toast());
        countries.getChildAt(0).performClick();
        // Selecting the first country counts 1 of a maximum of 10 and adds one row to the chosen
        // list.
        assertEquals("可多选(1/10): ", text(open, R.id.txt_num));
        assertEquals(1, count(chosen));
        click(open, R.id.the_country);
        clickInDialog("确定");
        // The account has no membership yet, so the confirmed choice is rejected by the server.
        waitFor(() -> "开通会员后才能选择国家".equals(toast()));

        // A membership order is created through the API with rate 22 and marked paid on the test
        // server, so the same confirmation now succeeds.
        server.markPaid(new JSONObject(api("buymembergroup", "rate_id", "22", "pay_type", "alipay")).getString("out_trade_no"));
        click(open, R.id.the_country);
        clickInDialog("确定");
        waitFor(open::isFinishing);
        assertEquals("开通成功", toast());
        // The backend now holds 中国, the first country selected above, among the member's
        // properties.
        assertTrue(api("group/get_property").contains("中国"));
        // The report tab's grid is refreshed and shows the opened marker on the first cell.
        waitFor(() -> grid.getChildAt(0).findViewById(R.id.tv_open).getVisibility() == View.VISIBLE);

        ChooseCountryActivity choose = start(ChooseCountryActivity.class, new Intent());
        RecyclerView names = list(choose, R.id.rv_citys);
        assertEquals("俄罗斯", text(names.getChildAt(0), R.id.txt_type));
        // Row 3 of the A-Z list returns 中国 in the "country" extra of the result intent.
        names.getChildAt(3).performClick();
        assertEquals("中国", shadowOf(choose).getResultIntent().getStringExtra("country"));
        // A second, fresh instance shows 中国 at row 3 again, proving that the earlier pick was kept
        // between instances.
        RecyclerView cached = list(start(ChooseCountryActivity.class, new Intent()), R.id.rv_citys);
        assertEquals("中国", text(cached.getChildAt(3), R.id.txt_type));

        // The advice screen is filled only from the intent extras given here.
        CountryReportAdviceActivity advice = start(CountryReportAdviceActivity.class, new Intent()
                .putExtra("name", "老挝投资风险报告").putExtra("image", "http://127.0.0.1/r1.png").putExtra("desc", "年度风险评估"));
        assertEquals("老挝投资风险报告", text(advice, R.id.txt_report_title));
        assertEquals("年度风险评估", text(advice, R.id.txt_memo));
    }

    // J31: MenuReportActivity lists the series; a free issue opens at once; a series shows its issues, brief and sample;
    // an issue not bought opens the buy dialog and an unpaid order; once the order is paid it opens in PdfDisplayActivity.
    @Test
    public void seriesSampleAndBoughtIssue() {
        loginAsNewMember("13700000031");
        MenuReportActivity menu = start(MenuReportActivity.class, new Intent());
        RecyclerView all = list(menu, R.id.recycler_view);
        // The menu lists exactly two series; the first one opens its issue directly.
        assertEquals(2, count(all));
        all.getChildAt(0).performClick();
        ReportModuleActivity weekly = start(ReportModuleActivity.class, next(menu, ReportModuleActivity.class));
        list(weekly, R.id.recyclerview).getChildAt(0).performClick();
        // The first series' issue opens at once in the PDF screen with mid 12, with no purchase
        // step.
        assertEquals(12, next(weekly, PdfDisplayActivity.class).getIntExtra("mid", 0));
        all.getChildAt(1).performClick();
        ReportModuleActivity series = start(ReportModuleActivity.class, next(menu, ReportModuleActivity.class));
        RecyclerView issues = list(series, R.id.recyclerview);
        // From here on, some views are looked up by raw numeric ids rather than R constants.
        assertEquals("丝路研究月刊", text(series, 2131231606));
        assertEquals("丝路研究月刊2024年6月", text(issues.getChildAt(0), 2131231630));
        assertEquals(View.VISIBLE, series.findViewById(R.id.rl_card).getVisibility());
        click(series, 2131231069);
        assertEquals("深度研究，按期购买", text(start(ReportModuleBriefActivity.class, next(series, ReportModuleBriefActivity.class)), R.id.txt_memo));
        click(series, 2131231534);
        PdfDisplayActivity sample = start(PdfDisplayActivity.class, next(series, PdfDisplayActivity.class));
        assertEquals("丝路研究月刊样刊", text(sample, R.id.txt_title));
        PDFView samplePdf = sample.findViewById(R.id.pdfView);
        waitFor(() -> samplePdf.getFile() != null);

        issues.getChildAt(0).performClick();
        // Idling the main looper runs the posted work that shows the buy dialog, so dialog() can
        // find it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("¥ 18.00", text(dialog(), 2131231581));
        click(dialog(), 2131231489);
        // The looper is idled again between the two dialog clicks so the second click sees the
        // dialog's updated state.
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog(), 2131231471);
        waitFor(() -> shadowOf(series).peekNextStartedActivity() != null);
        Intent pay = next(series, com.drabetro.imsilkroad.ui.PayWebViewActivity.class);
        String order = pay.getStringExtra("out_trade_no");
        // Before markPaid the backend reports the new order as unpaid, so a purchase alone does
        // not unlock the issue.
        assertEquals("订单未支付", api("pay_result", "out_trade_no", order));

        server.markPaid(order);
        // The pay screen's result is simulated with position 0, telling the series which row to
        // refresh as bought.
        shadowOf(series).receiveResult(pay, 335876, new Intent().putExtra("position", 0));
        assertEquals(View.VISIBLE, issues.getChildAt(0).findViewById(2131231547).getVisibility());
        issues.getChildAt(0).performClick();
        Intent next = next(series, PdfDisplayActivity.class);
        // Once bought, the same row opens the PDF screen with mid 21 instead of the buy dialog.
        assertEquals(21, next.getIntExtra("mid", 0));
        PDFView issuePdf = start(PdfDisplayActivity.class, next).findViewById(R.id.pdfView);
        waitFor(() -> issuePdf.getFile() != null);
    }

    // The rules these jobs rest on: a country without a report shows the empty page; the country picker opened
    // from Discover opens the chosen country's report; an issue not bought does not open.
    @Test
    public void reportsEmptyPickedAndNotBought() {
        loginAsMember();
        // Country 201 has no report, so the loading view ends on its empty layout, which is
        // inflated on demand when the test checks it.
        XLoadingView empty = start(ReportCountryDetailActivity.class, new Intent()
                .putExtra("type", 1).putExtra("proid", "201").putExtra("name", "俄罗斯")).findViewById(R.id.loadingView);
        waitFor(() -> empty.getOrInflateView(2131361940).getVisibility() == View.VISIBLE);

        ReportChooseCountryActivity choose = start(ReportChooseCountryActivity.class, new Intent());
        // Without an isFinish extra, the chooser opens the picked country's detail itself instead
        // of returning a result.
        list(choose, R.id.recycler_view).getChildAt(1).performClick();
        assertEquals("老挝", next(choose, ReportCountryDetailActivity.class).getStringExtra("name"));

        // The member logged in here has not bought issue 21, so opening it directly is refused
        // with a toast.
        start(PdfDisplayActivity.class, new Intent().putExtra("mid", 21).putExtra("title", "丝路研究月刊2024年6月"));
        waitFor(() -> "请先购买本期".equals(toast()));
    }
}
