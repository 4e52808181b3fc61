package com.drabetro.imsilkroad.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.drabetro.imsilkroad.AppTest;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.PaySuccessActivity;
import com.drabetro.imsilkroad.ui.PayWebViewActivity;
import com.drabetro.imsilkroad.ui.mine.activity.InviteRecordActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MessageActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyCommentActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyReportActivity;
import com.drabetro.imsilkroad.ui.mine.activity.PromotionCodeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class MineTest extends AppTest {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Consumes the next started intent, so tests peek at its extras before calling this.
     */
    static String started(Activity screen) {
        // The short class name is relative to the app's package, hence the leading dot in the
        // expected names.
        return shadowOf(screen).getNextStartedActivity().getComponent().getShortClassName();
    }

    static RecyclerView list(Activity screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        // Waits for exactly count rows; the counts in these tests are those of the seeded data.
        waitFor(() -> list.getChildCount() == count);
        return list;
    }

    // J44: the message centre lists the member's messages, newest first, each opening its screen (a consult reply, an
    // unpublished contribution), and listed they are read; the push tab lists the pushes, each opening its content.
    @Test
    public void messagesAndPushes() throws Exception {
        loginAsMember();
        MessageActivity screen = start(MessageActivity.class, new Intent());
        RecyclerView messages = list(screen, R.id.recyclerView, 2);
        // Merely listing the messages marks them read, so is_message is already false.
        assertFalse(new JSONObject(post("getmember2", "")).getJSONObject("data").getBoolean("is_message"));
        assertEquals("咨询已回复", text(messages.getChildAt(0), R.id.tv_title));
        messages.getChildAt(0).performClick();
        // Newest first: the consult reply comes before the contribution.
        assertEquals("5001", shadowOf(screen).peekNextStartedActivity().getStringExtra("consult_id"));
        assertEquals(".ui.mine.activity.MyNeedDetailActivity", started(screen));
        messages.getChildAt(1).performClick();
        assertEquals("9001", shadowOf(screen).peekNextStartedActivity().getStringExtra("id"));
        assertEquals(".ui.mine.activity.MyContributeDetailActivity", started(screen));

        ((ViewPager) screen.findViewById(R.id.view_pager_message)).setCurrentItem(1);
        // The push tab has its own list id.
        RecyclerView pushes = list(screen, R.id.recycler_view, 2);
        assertEquals("中欧班列纪实", text(pushes.getChildAt(0), R.id.push_content));
        assertEquals("03:20", text(pushes.getChildAt(0), R.id.total_time));
        pushes.getChildAt(0).performClick();
        // A video push opens VideoDetailActivity; the other push opens ArticleDetailActivity.
        assertEquals("401", shadowOf(screen).peekNextStartedActivity().getStringExtra("contentid"));
        assertEquals(".ui.information.activity.VideoDetailActivity", started(screen));
        pushes.getChildAt(1).performClick();
        assertEquals(".ui.information.activity.ArticleDetailActivity", started(screen));
    }

    // J45: my comments, newest first; an item opens its content; cancel keeps a comment, confirm deletes it on the
    // server; the last one gone, the empty view shows.
    @Test
    public void myComments() {
        loginAsMember();
        Calls.post("comment/reply", "content_id", "101", "content", "老挝的营商环境确实在改善");
        // Posted last, this comment lists first; content 401 with appid 4 opens
        // VideoDetailActivity.
        Calls.post("comment/reply", "content_id", "401", "appid", "4", "content", "班列纪实很震撼");
        MyCommentActivity screen = start(MyCommentActivity.class, new Intent());
        RecyclerView list = list(screen, R.id.recycler_view_mycomment, 2);
        assertEquals("班列纪实很震撼", text(list.getChildAt(0), R.id.txt_content));
        assertEquals("中欧班列纪实", text(list.getChildAt(0), R.id.tv_title));
        list.getChildAt(0).findViewById(R.id.rela_root).performClick();
        assertEquals("401", shadowOf(screen).peekNextStartedActivity().getStringExtra("contentid"));
        assertEquals(".ui.information.activity.VideoDetailActivity", started(screen));

        list.getChildAt(0).findViewById(R.id.imgv_delete).performClick();
        // Cancel keeps the comment, so the wait below can only end through the confirmed delete.
        assertTrue(Calls.clickInDialog("取消"));
        list.getChildAt(0).findViewById(R.id.imgv_delete).performClick();
        assertTrue(Calls.clickInDialog("确定"));
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("老挝的营商环境确实在改善", text(list.getChildAt(0), R.id.txt_content));
        // The deleted comment is gone on the server too.
        assertFalse(Calls.post("comment/my").contains("班列纪实很震撼"));
        // Deleting the last comment replaces the list with the empty view.
        list.getChildAt(0).findViewById(R.id.imgv_delete).performClick();
        Calls.clickInDialog("确定");
        waitFor(() -> list.getChildCount() == 0);
        assertEquals("暂无评论", text(screen.getWindow().getDecorView(), R.id.txt_nodata));
        assertTrue(screen.findViewById(R.id.txt_nodata).isShown());
    }

    // J48: my reports, newest first; a PDF opens in CheckPDFActivity, a file that is no PDF URL is refused;
    // the menu's delete, confirmed, removes that report here and on the server.
    @Test
    public void myReports() {
        loginAsMember();
        MyReportActivity screen = start(MyReportActivity.class, new Intent());
        RecyclerView list = list(screen, R.id.recycler_view, 3);
        assertEquals("俄罗斯", text(list.getChildAt(0), R.id.txt_country));
        assertEquals("生成时间:2024-06-08 09:30:00", text(list.getChildAt(1), R.id.txt_time));
        assertEquals("编号:2", text(list.getChildAt(1), R.id.txt_no));
        // The first report has no PDF URL, so it is refused and nothing opens.
        list.getChildAt(0).performClick();
        assertEquals("文件地址错误", ShadowToast.getTextOfLatestToast());
        list.getChildAt(1).performClick();
        Intent open = shadowOf(screen).peekNextStartedActivity();
        assertEquals("哈萨克斯坦报告", open.getStringExtra("name"));
        assertTrue(open.getStringExtra("path").endsWith("/files/myreport2.pdf"));
        assertEquals(".ui.discovery.activity.CheckPDFActivity", started(screen));

        list.getChildAt(1).findViewById(R.id.txt_right_menu).performClick();
        Calls.clickInDialog("确定");
        waitFor(() -> list.getChildCount() == 2);
        // 老挝 was the third report and moves up once the second is gone.
        assertEquals("老挝", text(list.getChildAt(1), R.id.txt_country));
        assertFalse(Calls.post("getmyreport").contains("哈萨克斯坦"));
    }

    static void bind(PromotionCodeActivity screen, String code, String answer) {
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        screen.findViewById(R.id.txt_confirm).performClick();
        // Returns once the latest toast is this answer; each call below expects a different one,
        // so an earlier toast cannot end the wait.
        waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }

    // J49: a new member sees an own code and no invitees; a wrong code and the own code are refused, the seeded member's
    // code binds. The seeded member then counts two invitees and their credit, and the records list them by day.
    @Test
    public void inviteCodes() throws Exception {
        // A new member, so the seeded member's invite count grows only by this binding.
        Calls.newMember(server, false);
        PromotionCodeActivity screen = start(PromotionCodeActivity.class, new Intent());
        View root = screen.getWindow().getDecorView();
        // Own codes start with "SR"; the seeded member's code is SR0001.
        waitFor(() -> text(root, R.id.txt_promotion_code).startsWith("SR"));
        assertEquals("0", text(root, R.id.txt_invite_num));
        bind(screen, "SR9999", "邀请码无效");
        // The member's own code, read from the screen, must be refused.
        bind(screen, text(root, R.id.txt_promotion_code), "不能填写自己的邀请码");
        bind(screen, "SR0001", "绑定邀请码成功");
        assertEquals("已接收丝路用户的邀请", text(root, R.id.txt_binded));
        // Once bound, the bind form is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bind).getVisibility());

        // Switching to the seeded member, whose invitees now include the new one.
        loginAsMember();
        PromotionCodeActivity mine = start(PromotionCodeActivity.class, new Intent());
        View my = mine.getWindow().getDecorView();
        waitFor(() -> text(my, R.id.txt_promotion_code).equals("SR0001"));
        assertEquals("2", text(my, R.id.txt_invite_num));
        assertEquals("20", text(my, R.id.txt_score_num));
        mine.findViewById(R.id.ll_invite_record).performClick();
        RecyclerView records = list(start(InviteRecordActivity.class, shadowOf(mine).getNextStartedActivity()), R.id.rv, 2);
        // The seeded day lists second with one invitee, and the day of this binding lists first.
        assertEquals("2024-05-01", text(records.getChildAt(1), R.id.txt_time));
        assertEquals("1", text(records.getChildAt(1), R.id.txt_count));
        assertTrue(text(records.getChildAt(0), R.id.txt_time).startsWith("20"));
    }

    // J51: the pay page of an issue order (extras as ReportModuleActivity sends them): left unpaid, it answers 335877;
    // once the test pays the order, leaving it opens PaySuccessActivity, whose 完成 hands 335876 and the item's position back.
    @Test
    public void paidOrderReachesPaySuccess() throws Exception {
        Calls.newMember(server, false);
        // The order as the backend answers it; its out_trade_no, url and content fill the extras.
        JSONObject order = new JSONObject(Calls.post("pay", "order_type", "issue_page", "pay_type", "alipay", "product_id", "21"));
        Intent pay = new Intent().putExtra("out_trade_no", order.getString("out_trade_no")).putExtra("url", order.getString("url"))
                .putExtra("content", order.getString("content")).putExtra("position", 2);
        PayWebViewActivity unpaid = start(PayWebViewActivity.class, pay);
        // The page loads the order's url.
        assertEquals(order.getString("url"), shadowOf((WebView) unpaid.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The left icon leaves the page the same way back does.
        unpaid.findViewById(R.id.iv_left).performClick();
        waitFor(unpaid::isFinishing);
        assertEquals(335877, shadowOf(unpaid).getResultCode());
        // Left unpaid, the page starts no screen.
        assertNull(shadowOf(unpaid).getNextStartedActivity());

        assertTrue(server.markPaid(order.getString("out_trade_no")));
        // The same extras again, now for the paid order.
        PayWebViewActivity paid = start(PayWebViewActivity.class, pay);
        paid.onBackPressed();
        // PaySuccessActivity is started for a result, so it is looked for among the for-result
        // starts.
        waitFor(() -> shadowOf(paid).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(paid).getNextStartedActivityForResult();
        PaySuccessActivity success = start(PaySuccessActivity.class, next.intent);
        success.findViewById(R.id.txt_complete).performClick();
        assertEquals(335876, shadowOf(success).getResultCode());
        shadowOf(paid).receiveResult(next.intent, shadowOf(success).getResultCode(), shadowOf(success).getResultIntent());
        assertTrue(paid.isFinishing());
        assertEquals(335876, shadowOf(paid).getResultCode());
        // The position extra, 2, comes back with the result so the caller knows which item was
        // paid.
        assertEquals(2, shadowOf(paid).getResultIntent().getIntExtra("position", -1));
    }
}
