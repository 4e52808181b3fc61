package com.drabetro.imsilkroad.ui.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.consult.activity.ReportChooseCountryActivity;
import com.drabetro.imsilkroad.ui.consult.activity.ReportCountryDetailActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.CheckPDFActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MembershipCenterActivity;
import com.drabetro.imsilkroad.ui.mine.view.VipOpenTipsDialog;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class CountryReportTest extends ConsultBase {

    // J30: the 报告 tab lists the series and, per report type and region, the countries; a country's report
    // opens by year; a free country's PDF opens in CheckPDFActivity, a members-only one shows VipOpenTipsDialog.
    @Test
    public void countryReportsByYearAndMembersOnly() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        loginAsMember();
        Host host = start(Host.class, new Intent());
        ViewPager pager = host.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        View page = shown(pager);
        RecyclerView series = page.findViewById(R.id.rv_h), regions = page.findViewById(R.id.rv_report_h),
                countries = page.findViewById(R.id.recyclerView);
        waitFor(() -> series.getAdapter() != null && countries.getAdapter() != null);
        assertEquals("丝路研究月刊", text(series.getChildAt(1), R.id.tv_name));
        assertEquals(2, regions.getAdapter().getItemCount());
        assertEquals(3, countries.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, countries.getChildAt(1).findViewById(R.id.tv_mian).getVisibility());
        regions.getChildAt(1).findViewById(R.id.count_tv).performClick();
        assertEquals("俄罗斯", text(countries.getChildAt(0), R.id.tv));
        ViewGroup tabs = page.findViewById(R.id.tabLayout);
        tabs.getChildAt(1).performClick();
        waitFor(() -> countries.getAdapter().getItemCount() == 3);
        countries.getChildAt(1).performClick();
        assertEquals(2, shadowOf(host).getNextStartedActivity().getIntExtra("type", 0));
        tabs.getChildAt(0).performClick();
        countries.getChildAt(1).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("101", next.getStringExtra("proid"));

        ReportCountryDetailActivity detail = start(ReportCountryDetailActivity.class, next);
        waitFor(() -> text(detail, R.id.txt_version).equals("2023版"));
        assertEquals("老挝投资风险报告", text(detail, R.id.txt_common));
        assertEquals("老挝投资风险报告2023", text(detail, R.id.txt_report_name));
        detail.findViewById(R.id.txt_version).performClick();
        ViewGroup years = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(2, years.getChildCount());
        years.getChildAt(1).performClick();
        assertEquals("老挝投资风险报告2022", text(detail, R.id.txt_report_name));
        assertEquals("老挝·2022", text(detail, R.id.txt_country));

        detail.findViewById(R.id.id_7f0800f1).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals("4", next.getStringExtra("eid"));
        CheckPDFActivity pdf = start(CheckPDFActivity.class, next);
        assertEquals("老挝投资风险报告2022", text(pdf, R.id.txt_title));
        PDFView view = pdf.findViewById(R.id.pdf_view);
        waitFor(() -> view.getFile() != null);
        assertTrue(view.getFile().getName().startsWith("report4"));

        detail.findViewById(R.id.txt_right).performClick();
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("isFinish", 0));
        ReportChooseCountryActivity choose = start(ReportChooseCountryActivity.class, next);
        RecyclerView grid = choose.findViewById(R.id.recycler_view);
        waitFor(() -> grid.getAdapter() != null);
        grid.getChildAt(2).performClick();
        assertEquals(8192, shadowOf(choose).getResultCode());
        shadowOf(detail).receiveResult(next, 8192, shadowOf(choose).getResultIntent());
        waitFor(() -> text(detail, R.id.txt_report_name).equals("哈萨克斯坦投资风险报告2023"));
        detail.findViewById(R.id.id_7f0800f1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VipOpenTipsDialog);
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.action_open).performClick();
        assertEquals(MembershipCenterActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
