package com.drabetro.imsilkroad.ui.information.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.PaySuccessActivity;
import com.drabetro.imsilkroad.ui.PayWebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A new member buys locked content through the pay dialog, the pay page and pay_result.
 */
public class BuyContentTest extends ReadingTest {

    /**
     * The order is created before the page opens, so the test waits for the start instead of
     * reading it at once.
     */
    static Intent payPage(android.app.Activity screen, int payButton, int alipay) {
        screen.findViewById(payButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(alipay).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen);
    }

    /** Leaves the pay page the way the user does; it asks `pay_result` and answers its caller. */
    static int leave(Intent payPage) {
        PayWebViewActivity page = start(PayWebViewActivity.class, payPage);
        assertEquals(payPage.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Going back asks pay_result: unpaid, the page finishes; paid, it starts
        // PaySuccessActivity first.
        page.onBackPressed();
        waitFor(() -> page.isFinishing() || shadowOf(page).peekNextStartedActivity() != null);
        if (!page.isFinishing()) {
            Intent success = next(page);
            assertEquals("PaySuccessActivity", started(success));
            PaySuccessActivity done = start(PaySuccessActivity.class, success);
            done.onBackPressed();
            // PaySuccessActivity's answer is passed back by hand so the page can finish with its
            // own code.
            shadowOf(page).receiveResult(success, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        return shadowOf(page).getResultCode();
    }

    // J24: a new member opens a paid article: only the price bar and a teaser; read-aloud is refused; WeChat pay
    // creates an unpaid order and (WeChat not installed) nothing more; Alipay opens the server's pay page, leaving it
    // unpaid keeps the article locked; once the order is paid (the test's own markPaid) leaving it unlocks the whole article.
    @Test
    public void payingLeavesArticleLockedUntilPaid() throws Exception {
        // A new member has bought nothing, so the article starts locked.
        loginAsNewMember();
        ArticleDetailActivity a = ArticleDetailTest.article("content_103");
        assertEquals(View.VISIBLE, a.llBottom.getVisibility());
        assertEquals(View.GONE, a.llContent.getVisibility());
        assertEquals("合计：6.0元", text(a.txtPrice));
        a.ivRight.performClick();
        expectToast("请先购买本篇文章", () -> ShadowDialog.getLatestDialog().findViewById(R.id.txtSpeak).performClick());

        a.findViewById(R.id.id_7f080301).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llWechat).performClick();
        // WeChat pay only creates the order, so the wait is on the server's order list.
        waitFor(() -> api("orderlist").optJSONObject("data").optJSONArray("data").length() == 1);
        JSONObject order = api("orderlist").getJSONObject("data").getJSONArray("data").getJSONObject(0);
        assertEquals("wechat", order.getString("pay_type"));
        assertEquals("103", order.getString("product_id"));
        assertFalse(order.getBoolean("paid"));

        Intent pay = payPage(a, R.id.id_7f080301, R.id.llAlipay);
        String orderNo = pay.getStringExtra("out_trade_no");
        assertEquals("http://127.0.0.1:" + server.port() + "/pay/" + orderNo, pay.getStringExtra("url"));
        // 335877 is what leaving an unpaid order answers; 335876 is what it answers once paid.
        assertEquals(335877, leave(pay));
        // Clears toasts so the null check sees only what this result produced.
        ShadowToast.reset();
        shadowOf(a).receiveResult(pay, 335877, null);
        runFor(1);
        assertNull(ShadowToast.getTextOfLatestToast()); // the screen shows group/check's answer, no toast
        assertEquals(View.VISIBLE, a.llBottom.getVisibility());

        server.markPaid(orderNo);
        // The same pay intent and order number are reused once the server marks that order paid.
        assertEquals(335876, leave(pay));
        shadowOf(a).receiveResult(pay, 335876, null);
        assertEquals(View.GONE, a.llBottom.getVisibility());
        assertEquals(View.VISIBLE, a.llContent.getVisibility());
        assertTrue(shadowOf(a.webView2).getLastLoadDataWithBaseURL().data.contains("各国重点行业机会与风险分析"));
    }

    // J24 for a gallery and a video: their price bars open the pay dialog (the gallery's without WeChat) and the
    // pay page; 开通会员 opens the membership centre. Locked, the gallery shows one image, paid all of them; the
    // player gets its URL under the price card.
    @Test
    public void galleryAndVideoPriceBars() {
        loginAsNewMember();
        GalleryDetailActivity g = start(GalleryDetailActivity.class, open(GalleryDetailActivity.class, "images_202"));
        waitFor(() -> g.txtArticleTitle.length() > 0);
        assertEquals(1, g.rvGallery.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, g.llBottom.getVisibility());
        g.findViewById(R.id.id_7f080301).performClick();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.txt_wechat_pay).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_cancle).performClick();
        Intent pay = payPage(g, R.id.id_7f080301, R.id.txt_alipay);
        assertEquals(335877, leave(pay));
        // The order is marked paid before the result is delivered, so whatever the gallery asks
        // afterwards finds it paid.
        server.markPaid(pay.getStringExtra("out_trade_no"));
        shadowOf(g).receiveResult(pay, 335876, null);
        assertEquals(2, g.rvGallery.getAdapter().getItemCount());
        g.findViewById(R.id.id_7f08010d).performClick();
        Intent member = next(g);
        assertEquals("MembershipCenterActivity", started(member));
        assertEquals(2, member.getIntExtra("level", 0));

        VideoDetailActivity v = start(VideoDetailActivity.class, open(VideoDetailActivity.class, "video_402"));
        waitFor(() -> v.txtVideoTitle.length() > 0);
        assertTrue(v.ijkVideoView.getUrl().endsWith("/files/v402.mp4"));
        assertEquals(View.VISIBLE, v.ll_card.getVisibility());
        assertEquals("合计：3.0元", text(v.txtPrice));
        assertEquals(335877, leave(payPage(v, R.id.btn_bottom, R.id.layout_zhifubao)));
        v.txtKaiTongHuiYuan.performClick();
        assertEquals("MembershipCenterActivity", started(next(v)));
        JSONArray orders = api("orderlist").optJSONObject("data").optJSONArray("data");
        // One Alipay order each from gallery and video; the cancelled dialog made none.
        assertEquals(2, orders.length());
    }
}
