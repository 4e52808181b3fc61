package com.drabetro.imsilkroad.ui.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.consult.activity.ChooseCountryActivity;
import com.drabetro.imsilkroad.ui.consult.activity.CountryReportAdviceActivity;
import com.drabetro.imsilkroad.ui.mine.activity.OpenCountryReportActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReportOrphansTest extends ConsultBase {

    // J30's orphans: OpenCountryReportActivity opens paid countries for a member only (free ones and an empty
    // choice are refused); ChooseCountryActivity picks from an A-Z list, kept for the next time;
    // CountryReportAdviceActivity shows the report it is given.
    @Test
    public void openCountriesChooseCountryAdvice() throws Exception {
        loginAsNewMember("13700000030");
        OpenCountryReportActivity open = start(OpenCountryReportActivity.class, new Intent());
        RecyclerView countries = open.findViewById(R.id.recyclerView), chosen = open.findViewById(R.id.rv_3);
        waitFor(() -> countries.getAdapter() != null && chosen.getAdapter() != null);
        assertEquals("可多选(0/10): ", text(open, R.id.txt_num));
        open.findViewById(R.id.the_country).performClick();
        assertEquals("请选择国家", ShadowToast.getTextOfLatestToast());
        countries.getChildAt(1).performClick();
        assertEquals("当前国家是免费的", ShadowToast.getTextOfLatestToast());
        countries.getChildAt(0).performClick();
        assertEquals("可多选(1/10): ", text(open, R.id.txt_num));
        assertEquals(1, chosen.getAdapter().getItemCount());
        open.findViewById(R.id.the_country).performClick();
        clickInDialog("确定");
        waitFor(() -> "开通会员后才能选择国家".equals(ShadowToast.getTextOfLatestToast()));

        String order = new JSONObject(api("buymembergroup", "rate_id", "22", "pay_type", "alipay")).getString("out_trade_no");
        server.markPaid(order);
        open.findViewById(R.id.the_country).performClick();
        clickInDialog("确定");
        waitFor(open::isFinishing);
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        assertTrue(api("group/get_property").contains("中国"));

        ChooseCountryActivity choose = start(ChooseCountryActivity.class, new Intent());
        RecyclerView names = choose.findViewById(R.id.rv_citys);
        waitFor(() -> names.getAdapter() != null);
        assertEquals("俄罗斯", text(names.getChildAt(0), R.id.txt_type));
        names.getChildAt(3).performClick();
        assertEquals("中国", shadowOf(choose).getResultIntent().getStringExtra("country"));
        ChooseCountryActivity again = start(ChooseCountryActivity.class, new Intent());
        RecyclerView cached = again.findViewById(R.id.rv_citys);
        waitFor(() -> cached.getAdapter() != null);
        assertEquals(4, cached.getAdapter().getItemCount());
        assertEquals("中国", text(cached.getChildAt(3), R.id.txt_type));

        CountryReportAdviceActivity advice = start(CountryReportAdviceActivity.class, new Intent()
                .putExtra("name", "老挝投资风险报告").putExtra("image", "http://127.0.0.1/r1.png").putExtra("desc", "年度风险评估"));
        assertEquals("老挝投资风险报告", text(advice, R.id.txt_report_title));
        assertEquals("年度风险评估", text(advice, R.id.txt_memo));
    }
}
