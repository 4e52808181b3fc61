package com.drabetro.imsilkroad.ui.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.consult.activity.ReportModuleActivity;
import com.drabetro.imsilkroad.ui.consult.activity.ReportModuleBriefActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.MenuReportActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.PdfDisplayActivity;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ReportSeriesTest extends ConsultBase {

    // J31: MenuReportActivity lists the series; a series shows its issues, brief and sample; an issue not bought
    // opens the buy dialog and an unpaid order; once the order is paid the issue opens in PdfDisplayActivity.
    @Test
    public void seriesSampleAndBoughtIssue() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        loginAsNewMember("13700000031");
        MenuReportActivity menu = start(MenuReportActivity.class, new Intent());
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        ReportModuleActivity series = start(ReportModuleActivity.class, shadowOf(menu).getNextStartedActivity());
        RecyclerView issues = series.findViewById(R.id.recyclerview);
        waitFor(() -> issues.getAdapter() != null);
        assertEquals("丝路研究月刊", text(series, 2131231606));
        assertEquals("丝路研究月刊2024年6月", text(issues.getChildAt(0), 2131231630));
        assertEquals(View.VISIBLE, series.findViewById(R.id.rl_card).getVisibility());

        series.findViewById(2131231069).performClick();
        ReportModuleBriefActivity brief = start(ReportModuleBriefActivity.class, shadowOf(series).getNextStartedActivity());
        assertEquals("深度研究，按期购买", text(brief, R.id.txt_memo));
        series.findViewById(2131231534).performClick();
        PdfDisplayActivity sample = start(PdfDisplayActivity.class, shadowOf(series).getNextStartedActivity());
        assertEquals("丝路研究月刊样刊", text(sample, R.id.txt_title));
        PDFView samplePdf = sample.findViewById(R.id.pdfView);
        waitFor(() -> samplePdf.getFile() != null);

        issues.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertEquals("¥ 18.00", text(buy.getWindow().getDecorView(), 2131231581));
        buy.findViewById(2131231489).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(2131231471).performClick();
        waitFor(() -> shadowOf(series).peekNextStartedActivity() != null);
        Intent pay = shadowOf(series).getNextStartedActivity();
        String order = pay.getStringExtra("out_trade_no");
        assertEquals("订单未支付", api("pay_result", "out_trade_no", order));
        assertEquals("请先购买本期", api("getissuedetail", "id", "21"));

        server.markPaid(order);
        shadowOf(series).receiveResult(pay, 335876, new Intent().putExtra("position", 0));
        assertEquals(View.VISIBLE, issues.getChildAt(0).findViewById(2131231547).getVisibility());
        issues.getChildAt(0).performClick();
        Intent next = shadowOf(series).getNextStartedActivity();
        assertEquals(21, next.getIntExtra("mid", 0));
        PdfDisplayActivity issue = start(PdfDisplayActivity.class, next);
        PDFView issuePdf = issue.findViewById(R.id.pdfView);
        waitFor(() -> issuePdf.getFile() != null);
        assertNotNull(issue);
    }
}
