package com.drabetro.imsilkroad.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.drabetro.imsilkroad.AppTest;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.PaySuccessActivity;
import com.drabetro.imsilkroad.ui.PayWebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class PaySuccessTest extends AppTest {

    // J51: the pay page of an issue order (extras as ReportModuleActivity sends them): left unpaid, it answers 335877;
    // once the test pays the order, leaving it opens PaySuccessActivity, whose 完成 hands 335876 and the item's position back.
    @Test
    public void paidOrderReachesPaySuccess() throws Exception {
        Calls.newMember(server, false);
        JSONObject order = new JSONObject(Calls.post("pay", "order_type", "issue_page", "pay_type", "alipay", "product_id", "21"));
        Intent pay = new Intent().putExtra("out_trade_no", order.getString("out_trade_no")).putExtra("url", order.getString("url"))
                .putExtra("content", order.getString("content")).putExtra("position", 2);
        PayWebViewActivity unpaid = start(PayWebViewActivity.class, pay);
        assertEquals(order.getString("url"), shadowOf((WebView) unpaid.findViewById(R.id.web_view)).getLastLoadedUrl());
        unpaid.findViewById(R.id.iv_left).performClick();
        waitFor(unpaid::isFinishing);
        assertEquals(335877, shadowOf(unpaid).getResultCode());
        assertNull(shadowOf(unpaid).getNextStartedActivity());

        assertTrue(server.markPaid(order.getString("out_trade_no")));
        PayWebViewActivity paid = start(PayWebViewActivity.class, pay);
        paid.onBackPressed();
        waitFor(() -> shadowOf(paid).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(paid).getNextStartedActivityForResult();
        assertEquals(PaySuccessActivity.class.getName(), next.intent.getComponent().getClassName());
        PaySuccessActivity success = start(PaySuccessActivity.class, next.intent);
        success.findViewById(R.id.txt_complete).performClick();
        assertEquals(335876, shadowOf(success).getResultCode());
        shadowOf(paid).receiveResult(next.intent, shadowOf(success).getResultCode(), shadowOf(success).getResultIntent());
        assertTrue(paid.isFinishing());
        assertEquals(335876, shadowOf(paid).getResultCode());
        assertEquals(2, shadowOf(paid).getResultIntent().getIntExtra("position", -1));
    }
}
