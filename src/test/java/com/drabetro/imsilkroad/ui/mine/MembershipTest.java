package com.drabetro.imsilkroad.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.PaySuccessActivity;
import com.drabetro.imsilkroad.ui.PayWebViewActivity;
import com.drabetro.imsilkroad.ui.consult.activity.MemberJoinActivity;
import com.drabetro.imsilkroad.ui.mine.activity.CardCenterActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MembershipCenterActivity;
import com.drabetro.imsilkroad.ui.mine.activity.NeedFeedbackActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MembershipTest extends FreshMemberTest {

    /**
     * Each test passes its own mobile, so each one registers a separate member.
     */
    private static MembershipCenterActivity openCentre(String mobile) {
        loginAsNewMember(mobile);
        MembershipCenterActivity centre = start(MembershipCenterActivity.class,
                new Intent().putExtra("group_name", "普通会员").putExtra("level", 1));
        // The cards come from the backend, and the adapter is set only once they arrive.
        waitFor(() -> ((ViewPager) centre.findViewById(R.id.viewpager_membership_center)).getAdapter() != null);
        return centre;
    }

    /** Presses the bottom button: the dialog that opened, or null. */
    private static Dialog buy(MembershipCenterActivity centre) {
        // Comparing the latest dialog before and after by identity tells whether the press opened
        // one.
        Dialog before = ShadowDialog.getLatestDialog();
        centre.findViewById(R.id.bottom_text_view_membership_center).performClick();
        // Gives the click a second to show its dialog.
        runFor(1);
        return ShadowDialog.getLatestDialog() == before ? null : ShadowDialog.getLatestDialog();
    }

    // J41: the centre shows each group as a card with its prices and privileges; buying the chosen price through
    // Alipay makes an unpaid order and opens the pay page, which answers "not paid" when left; the member stays no VIP.
    @Test
    public void buyingOpensThePayPageAndStaysUnpaid() {
        MembershipCenterActivity centre = openCentre("13700000001");
        ViewPager cards = centre.findViewById(R.id.viewpager_membership_center);
        // Three groups: the first is 黄金会员 with prices, the second is the custom one, and the third
        // has no prices.
        assertEquals(3, cards.getAdapter().getCount());
        assertEquals("黄金会员 永久有效", text(cards.getChildAt(0), R.id.txt_name) + " " + text(cards.getChildAt(0), R.id.txt_time));
        RecyclerView prices = centre.findViewById(R.id.price_recycler_view);
        assertEquals("998.00 98.00", text(prices.getChildAt(0), R.id.txt_money) + " " + text(prices.getChildAt(1), R.id.txt_money));
        ((RecyclerView) centre.findViewById(R.id.privilege_recycler_view)).getChildAt(1).performClick();
        View function = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("国别报告: 查看全部国别报告", text(function, R.id.title_view) + ": " + text(function, R.id.desc_view));
        function.findViewById(R.id.btn_close).performClick();

        // The second price, 98.00, is the one bought, hence total_amount=98.00 in the pay content.
        prices.getChildAt(1).performClick();
        buy(centre).findViewById(R.id.tv_ali_pay).performClick();
        Intent pay = started(centre, PayWebViewActivity.class);
        assertTrue(pay.getStringExtra("content").endsWith("total_amount=98.00"));
        // The order exists but stays unpaid, and the member is still no VIP.
        assertEquals("error:订单未支付", call("pay_result", "out_trade_no", pay.getStringExtra("out_trade_no")));
        assertEquals("false", call("checkisvip"));
        PayWebViewActivity page = start(PayWebViewActivity.class, pay);
        page.onBackPressed();
        waitFor(page::isFinishing);
        // 335877 is the "not paid" result.
        assertEquals(335877, shadowOf(page).getResultCode());
    }

    // Once the test pays the order, the pay page goes through the success page with 335876 and the centre reloads:
    // the bought card and the Mine tab show the expiry; buying again warns with the buy notes naming the group held.
    @Test
    public void paidOrderReloadsTheCentreAndBuyingAgainShowsTheNotes() {
        MembershipCenterActivity centre = openCentre("13700000002");
        // No price is tapped, because one starts out chosen, so the pay dialog opens.
        buy(centre).findViewById(R.id.tv_ali_pay).performClick();
        Intent pay = started(centre, PayWebViewActivity.class);
        // True means the backend found the order and marked it paid.
        assertTrue(server.markPaid(pay.getStringExtra("out_trade_no")));
        PayWebViewActivity page = start(PayWebViewActivity.class, pay);
        page.onBackPressed();
        Intent success = started(page, PaySuccessActivity.class);
        PaySuccessActivity done = start(PaySuccessActivity.class, success);
        done.findViewById(R.id.txt_complete).performClick();
        // Robolectric does not pass results between activities, so each one is handed on by hand:
        // success to page, then page to centre.
        shadowOf(page).receiveResult(success, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        assertEquals(335876, shadowOf(page).getResultCode());
        // 335876 is what makes the centre reload.
        shadowOf(centre).receiveResult(pay, 335876, shadowOf(page).getResultIntent());
        ViewPager cards = centre.findViewById(R.id.viewpager_membership_center);
        waitFor(() -> text(cards.getChildAt(0), R.id.txt_time).startsWith("有效期至"));
        View main = openMine();
        waitFor(() -> text(main, R.id.tv_vip_name).equals("黄金会员"));
        // The Mine tab shows 有效期至 followed by a yyyy.mm.dd date.
        assertTrue(text(main, R.id.tv_vip_desc).matches("有效期至\\d{4}\\.\\d{2}\\.\\d{2}"));

        Dialog notes = buy(centre);
        assertEquals("您已购买黄金会员，可随时查看黄金会员的全部内容", text(notes.getWindow().getDecorView(), R.id.notes_content_view));
        // Confirming the notes closes them and goes on to the pay dialog.
        notes.findViewById(R.id.btn_confirm).performClick();
        assertFalse(notes.isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ali_pay));
    }

    // Without a chosen price "立即购买" does nothing; a group without prices offers customer service instead,
    // whose dialog leads to the feedback form; the custom group has no bottom button.
    @Test
    public void noPriceChosenBuysNothingAndAGroupWithoutPricesOffersService() {
        MembershipCenterActivity centre = openCentre("13700000003");
        ((RecyclerView) centre.findViewById(R.id.price_recycler_view)).getChildAt(0).performClick();
        assertNull(buy(centre));
        assertNull(shadowOf(centre).getNextStartedActivity());
        ViewPager cards = centre.findViewById(R.id.viewpager_membership_center);
        cards.setCurrentItem(2);
        assertEquals("联系客服", text(centre, R.id.bottom_text_view_membership_center));
        // Here the bottom button's dialog is the customer service one, and its confirm opens the
        // feedback form.
        buy(centre).findViewById(R.id.btn_confirm).performClick();
        started(centre, NeedFeedbackActivity.class);
        cards.setCurrentItem(1);
        assertEquals(View.GONE, centre.findViewById(R.id.bottom_layout_membership_center).getVisibility());
    }

    // The legacy screens: "加入会员" opens the centre for a result and hands "not paid" on; the card centre moves
    // from the free card to the next, whose button offers to contact service about joining (typeid 8).
    @Test
    public void legacyScreensLeadToTheCentreOrToService() {
        MemberJoinActivity join = start(MemberJoinActivity.class, new Intent());
        join.findViewById(R.id.btn_join).performClick();
        // The centre's "not paid" result is passed on as join's own result, and join closes.
        shadowOf(join).receiveResult(started(join, MembershipCenterActivity.class), 335877, null);
        assertTrue(join.isFinishing());
        assertEquals(335877, shadowOf(join).getResultCode());

        // level 0 starts on the free card.
        CardCenterActivity cards = start(CardCenterActivity.class, new Intent().putExtra("level", 0));
        waitFor(() -> text(cards, R.id.txt_card_label).equals("免费版特权"));
        // On the free card the button moves the pager to the next card rather than buying.
        cards.findViewById(R.id.txt_pay_btn).performClick();
        assertEquals(1, ((ViewPager) cards.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("联系我们加入会员", text(cards, R.id.txt_pay_btn));
        cards.findViewById(R.id.txt_pay_btn).performClick();
        runFor(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_contact_us).performClick();
        assertEquals("8", started(cards, NeedFeedbackActivity.class).getStringExtra("typeid"));
    }
}
