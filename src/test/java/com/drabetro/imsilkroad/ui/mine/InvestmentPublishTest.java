package com.drabetro.imsilkroad.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.drabetro.imsilkroad.AppTest;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.mine.activity.InvestmentPublishActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MembershipCenterActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyInvestmentDetailActivity;
import com.drabetro.imsilkroad.ui.mine.activity.PublishActivity;
import com.drabetro.imsilkroad.ui.mine.view.VipOpenTipsDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class InvestmentPublishTest extends AppTest {

    static View page(InvestmentPublishActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        pager.setCurrentItem(tab);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    static PublishActivity editor(InvestmentPublishActivity screen, ShadowActivity.IntentForResult[] request) {
        screen.findViewById(R.id.btn_contribute).performClick();
        request[0] = shadowOf(screen).getNextStartedActivityForResult();
        return start(PublishActivity.class, request[0].intent);
    }

    // J47: a paying member publishes: a post without a title is refused; a post with title, summary and body shows under
    // 审核中 with the member's unit and opens; a draft saved from 审核中 shows in 草稿箱; deleted, the post is gone.
    @Test
    public void memberPublishesDraftsAndDeletes() throws Exception {
        Calls.newMember(server, true);
        InvestmentPublishActivity screen = start(InvestmentPublishActivity.class, new Intent());
        View reviewing = page(screen, 0);
        waitFor(() -> reviewing.findViewById(R.id.tv_empty).isShown());
        runFor(1);
        ShadowActivity.IntentForResult[] request = {null};
        PublishActivity editor = editor(screen, request);
        editor.findViewById(R.id.txt_right).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.et_title)).setText("万象仓储项目寻求合作");
        ((EditText) editor.findViewById(R.id.et_summary)).setText("占地两万平方米");
        editor.findViewById(R.id.txt_right).performClick();
        WebView web = editor.findViewById(R.id.webView);
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"<p>欢迎洽谈。</p>\"");
        waitFor(editor::isFinishing);
        shadowOf(screen).receiveResult(request[0].intent, shadowOf(editor).getResultCode(), null);
        RecyclerView list = reviewing.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("万象仓储项目寻求合作", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("审核中", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());

        editor = editor(screen, request);
        ((EditText) editor.findViewById(R.id.et_title)).setText("光伏组件采购");
        ((EditText) editor.findViewById(R.id.et_summary)).setText("草稿");
        editor.onBackPressed();
        Calls.clickInDialog("确定");
        shadowOf((WebView) editor.findViewById(R.id.webView)).getLastEvaluatedJavascriptCallback().onReceiveValue("\"<p>待补充</p>\"");
        waitFor(editor::isFinishing);
        shadowOf(screen).receiveResult(request[0].intent, shadowOf(editor).getResultCode(), null);
        RecyclerView drafts = page(screen, 4).findViewById(R.id.recyclerView);
        waitFor(() -> drafts.getChildCount() == 1);
        assertEquals("草稿", ((TextView) drafts.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());

        RecyclerView back = page(screen, 0).findViewById(R.id.recyclerView);
        waitFor(() -> back.getChildCount() == 1);
        back.getChildAt(0).performClick();
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        MyInvestmentDetailActivity detail = start(MyInvestmentDetailActivity.class, open.intent);
        TextView title = detail.findViewById(R.id.txt_article_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("万象仓储项目寻求合作", title.getText().toString());
        assertEquals("审核中", ((TextView) detail.findViewById(R.id.txt_status)).getText().toString());
        detail.findViewById(R.id.iv_right).performClick();
        Calls.pick(1);
        waitFor(detail::isFinishing);
        shadowOf(screen).receiveResult(open.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor(() -> back.getChildCount() == 0);
    }

    // J47 is for members: checkisvip answers false for the seeded member, so the publish button shows the members-only
    // prompt instead of the editor; the prompt leads to the membership centre.
    @Test
    public void nonMemberGetsMembersOnlyPrompt() {
        loginAsMember();
        InvestmentPublishActivity screen = start(InvestmentPublishActivity.class, new Intent());
        waitFor(() -> page(screen, 0).findViewById(R.id.tv_empty).isShown());
        runFor(1);
        screen.findViewById(R.id.btn_contribute).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipOpenTipsDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.action_open).performClick();
        assertEquals(MembershipCenterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
