package com.drabetro.imsilkroad.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.discovery.activity.PdfDisplayActivity;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.mine.activity.OrderActivity;
import com.drabetro.imsilkroad.ui.mine.activity.OrderDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends FreshMemberTest {

    private static OrderDetailActivity openOrder(OrderActivity orders, int position) {
        ((RecyclerView) orders.findViewById(R.id.recyclerView)).getChildAt(position).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        return start(OrderDetailActivity.class, detail);
    }

    // J42: the orders list shows every order of the member, newest first; the detail shows the number, the way and
    // times of paying, copies the number, and opens what was bought: a paid issue in the PDF reader with its id.
    @Test
    public void ordersShowTheirDetailAndOpenWhatWasBought() throws Exception {
        loginAsNewMember("13700000011");
        call("pay", "order_type", "article", "pay_type", "wechat", "product_id", "103");
        String issue = new JSONObject(call("pay", "order_type", "issue_page", "pay_type", "alipay", "product_id", "21")).getString("out_trade_no");
        assertTrue(server.markPaid(issue));
        OrderActivity orders = start(OrderActivity.class, new Intent());
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("丝路研究月刊2024年6月", text(list.getChildAt(0), R.id.txtOrderTitle));
        assertEquals("¥ 18.00", text(list.getChildAt(0), R.id.txtPayMoney));
        assertEquals("中亚市场深度分析", text(list.getChildAt(1), R.id.txtOrderTitle));

        OrderDetailActivity paid = openOrder(orders, 0);
        assertEquals(issue, text(paid, R.id.txtOrderNo));
        assertEquals("支付宝支付", text(paid, R.id.txtPayType));
        assertTrue(text(paid, R.id.txtPayTime).length() > 0);
        paid.findViewById(R.id.txt_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) paid.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(issue, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        paid.findViewById(R.id.txtOpen).performClick();
        Intent reader = shadowOf(paid).getNextStartedActivity();
        assertEquals(PdfDisplayActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(21, reader.getIntExtra("mid", 0));

        OrderDetailActivity unpaid = openOrder(orders, 1);
        assertEquals("微信支付", text(unpaid, R.id.txtPayType));
        assertEquals("", text(unpaid, R.id.txtPayTime));
        unpaid.findViewById(R.id.txtOpen).performClick();
        Intent article = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("103", article.getStringExtra("contentid"));
    }

    // A member without orders sees "暂无订单".
    @Test
    public void noOrdersShowTheEmptyView() {
        loginAsNewMember("13700000012");
        OrderActivity orders = start(OrderActivity.class, new Intent());
        View empty = orders.findViewById(R.id.txt_empty_content);
        waitFor(() -> ((View) empty.getParent()).getVisibility() == View.VISIBLE);
        assertEquals("暂无订单", text(orders, R.id.txt_empty_content));
    }
}
