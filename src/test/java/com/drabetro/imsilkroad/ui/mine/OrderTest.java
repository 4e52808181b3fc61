/*
 * Robolectric test of the order list and order detail screens for a new member. It checks the
 * empty state, then creates two orders through the pay call and marks one paid on the test server.
 * It then checks each detail screen's fields, its copy action and its link to what was bought.
 * openOrder clicks a row and launches whatever OrderDetailActivity intent that click started.
 */
package com.drabetro.imsilkroad.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.discovery.activity.PdfDisplayActivity;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.mine.activity.OrderActivity;
import com.drabetro.imsilkroad.ui.mine.activity.OrderDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends FreshMemberTest {

    /**
     * The row at position must already be laid out; both call sites first wait for two rows.
     */
    private static OrderDetailActivity openOrder(RecyclerView list, OrderActivity orders, int position) {
        list.getChildAt(position).performClick();
        return start(OrderDetailActivity.class, started(orders, OrderDetailActivity.class));
    }

    // J42: without orders the list says "暂无订单"; refreshed, it shows every order, newest first; the detail shows
    // the number, the way and time of paying, copies the number, and opens what was bought (an issue by its id).
    @Test
    public void ordersShowTheirDetailAndOpenWhatWasBought() throws Exception {
        loginAsNewMember("13700000042");
        OrderActivity orders = start(OrderActivity.class, new Intent());
        View empty = orders.findViewById(R.id.txt_empty_content);
        // The empty message's parent holds the visibility, so that parent is what the test waits
        // on.
        waitFor(() -> ((View) empty.getParent()).getVisibility() == View.VISIBLE);
        assertEquals("暂无订单", text(orders, R.id.txt_empty_content));

        // Two orders are created: an article paid by WeChat that is left unpaid, and an issue page
        // by Alipay whose out_trade_no is then marked paid.
        call("pay", "order_type", "article", "pay_type", "wechat", "product_id", "103");
        String issue = new JSONObject(call("pay", "order_type", "issue_page", "pay_type", "alipay", "product_id", "21")).getString("out_trade_no");
        assertTrue(server.markPaid(issue));
        ((SmartRefreshLayout) orders.findViewById(R.id.refreshLayout)).autoRefresh();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // The list was loaded while empty, so the autoRefresh above is what brings in both orders.
        waitFor(() -> list.getChildCount() == 2);
        // The issue order, created second, is row 0 with its price shown as "¥ 18.00".
        assertEquals("丝路研究月刊2024年6月 ¥ 18.00", text(list.getChildAt(0), R.id.txtOrderTitle) + " " + text(list.getChildAt(0), R.id.txtPayMoney));
        assertEquals("中亚市场深度分析", text(list.getChildAt(1), R.id.txtOrderTitle));

        OrderDetailActivity paid = openOrder(list, orders, 0);
        assertEquals(issue, text(paid, R.id.txtOrderNo));
        // Pay type and pay time are joined; the pattern needs the Alipay label followed by a
        // four-digit year and a dash.
        assertTrue((text(paid, R.id.txtPayType) + text(paid, R.id.txtPayTime)).matches("支付宝支付\\d{4}-.+"));
        paid.findViewById(R.id.txt_copy).performClick();
        // The copy action must put the order number on the system clipboard as the first clip
        // item.
        assertEquals(issue, paid.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        paid.findViewById(R.id.txtOpen).performClick();
        // An issue opens PdfDisplayActivity with its product id 21 as the int extra mid.
        assertEquals(21, started(paid, PdfDisplayActivity.class).getIntExtra("mid", 0));

        OrderDetailActivity unpaid = openOrder(list, orders, 1);
        // For the unpaid order the pay time is empty, so the joined text equals the pay type label
        // alone.
        assertEquals("微信支付", text(unpaid, R.id.txtPayType) + text(unpaid, R.id.txtPayTime));
        unpaid.findViewById(R.id.txtOpen).performClick();
        // An article opens ArticleDetailActivity with its product id "103" as the string extra
        // contentid.
        assertEquals("103", started(unpaid, ArticleDetailActivity.class).getStringExtra("contentid"));
    }
}
