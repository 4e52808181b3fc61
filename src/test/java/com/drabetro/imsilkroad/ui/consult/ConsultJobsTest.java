/*
 * Runs the consult journeys J25 to J29 under Robolectric against the test server: the 咨询 tab's
 * recommend and follow pages, the all-columnists browser and search, columnist and organisation
 * profiles, and sending and following up needs. Screens are reached by clicks, then started from
 * the intent the previous screen recorded, through ConsultBase's next, list, shown and click
 * helpers. Follow state is checked both on screen and through api("getattentionspace") as the
 * member, so the server agrees with the view. Tests that log in with loginAsMember leave its
 * follows as they found them, while J29 registers its own member.
 */
package com.drabetro.imsilkroad.ui.consult;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.consult.activity.*;
import com.drabetro.imsilkroad.ui.consult.bean.ReporterBean;
import com.drabetro.imsilkroad.ui.discovery.activity.MenuConsultActivity;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.login.activity.LoginActivity;
import com.drabetro.imsilkroad.ui.mine.activity.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The consult jobs J25-J29. */
public class ConsultJobsTest extends ConsultBase {

    // J25: the 推荐 tab recommends the columnists the member does not follow yet and their viewpoints;
    // "+" follows and unfollows, a columnist opens their profile, a viewpoint its article, the arrow all columnists.
    // MenuConsultActivity is the same screen with status 2: every columnist, with the member's follow state.
    @Test
    public void recommendsColumnistsToFollow() {
        // list waits only for the columnist row's adapter; the viewpoint list is read without its
        // own wait, so it is expected to be filled by then too.
        loginAsMember();
        View tab = consultTab();
        RecyclerView reporters = list(tab, R.id.rv_h), viewpoints = tab.findViewById(R.id.rv);
        assertEquals(5, count(reporters));
        assertEquals(2, count(viewpoints));
        View ma = reporters.getChildAt(0);
        assertEquals("马骏", text(ma, R.id.tvName));
        assertEquals("哈萨克斯坦能源合作新进展", text(viewpoints.getChildAt(0), R.id.tvTitle));
        // The button toggles between "+" and "已关注" once the server answers, so each change is
        // awaited; api then confirms it server-side.
        click(ma, R.id.btn);
        waitFor(() -> text(ma, R.id.btn).equals("已关注"));
        assertTrue(api("getattentionspace").contains("马骏"));
        click(ma, R.id.btn);
        waitFor(() -> text(ma, R.id.btn).equals("+"));
        assertFalse(api("getattentionspace").contains("马骏"));
        ma.performClick();
        // The first recommended columnist's profile gets spaceid "2", the same id J29 uses to
        // reach 马骏.
        assertEquals("2", next(tab, ReporterDetailActivity.class).getStringExtra("spaceid"));
        reporters.getChildAt(1).performClick();
        // The second recommended columnist opens OrganizationDetailActivity instead of the
        // reporter profile.
        next(tab, OrganizationDetailActivity.class);
        viewpoints.getChildAt(0).performClick();
        assertEquals("102", next(tab, ArticleDetailActivity.class).getStringExtra("contentid"));
        click(tab, R.id.iv_all_consult);
        next(tab, AllConsultActivity.class);

        RecyclerView all = list(start(MenuConsultActivity.class, new Intent()), R.id.rv_h);
        // Six columnists here against five recommended: the one missing from 推荐 is the one already
        // followed, shown first as 已关注.
        assertEquals(6, count(all));
        assertEquals("已关注", text(all.getChildAt(0), R.id.op_btn));
        assertEquals("+", text(all.getChildAt(1), R.id.op_btn));
    }

    // J26: the 关注 tab lists the followed columnists and their articles; its icon opens AttentionActivity,
    // whose 关注 list unfollows; the tab reloads and, with nobody followed, offers to go back to 推荐.
    @Test
    public void followFeedAndUnfollow() {
        loginAsMember();
        View tab = consultTab();
        ViewPager pager = tab.findViewById(R.id.view_pager);
        // Page 1 of the tab's pager is 关注; shown returns the pager's visible child.
        pager.setCurrentItem(1);
        View page = shown(pager);
        RecyclerView columnists = list(page, R.id.rvH), articles = list(page, R.id.rv);
        assertEquals(1, count(columnists));
        assertEquals("林涛", text(columnists.getChildAt(0), R.id.tvName));
        assertEquals("哈萨克斯坦能源合作新进展", text(articles.getChildAt(0), R.id.tvTitle));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_attention).getVisibility());
        click(tab, R.id.iv_attention);
        AttentionActivity mine = start(AttentionActivity.class, next(tab, AttentionActivity.class));
        ViewPager tabs = mine.findViewById(R.id.viewpager);
        assertEquals("哈萨克斯坦能源合作新进展", text(list(shown(tabs), R.id.rv).getChildAt(0), R.id.tv_title));
        tabs.setCurrentItem(1);
        RecyclerView follows = list(shown(tabs), R.id.rv);
        assertEquals("林涛", text(follows.getChildAt(0), R.id.tv_user_name));
        // The state button in AttentionActivity's 关注 list unfollows; the row leaves the list once
        // the server answers.
        click(follows.getChildAt(0), R.id.tv_state);
        waitFor(() -> count(follows) == 0);
        assertFalse(api("getattentionspace").contains("林涛"));
        // The 关注 tab's own columnist list, obtained before AttentionActivity opened, also empties,
        // so the tab reloads by itself.
        waitFor(() -> count(columnists) == 0);
        // With nobody followed, the page's link sends the tab pager back to item 0, 推荐.
        click(page, R.id.tvTologin);
        assertEquals(0, pager.getCurrentItem());
        // Follows space 1 (林涛, as the profile test shows) again, so the other tests find the
        // follow they expect.
        api("addcollectspace", "spaceid", "1", "typeid", "1");
    }

    // J27: reporters by region with a region list, experts and organisations A-Z with a letter bar,
    // follow from the list, and the column search (an empty keyword searches nothing).
    @Test
    public void browseAllColumnistsAndSearch() {
        loginAsMember();
        AllConsultActivity all = start(AllConsultActivity.class, new Intent());
        ViewPager pager = all.findViewById(R.id.viewPager);
        RecyclerView reporters = list(shown(pager), R.id.recyclerView), regions = shown(pager).findViewById(R.id.listView_left);
        // The region list's entry 1 is 欧洲; the first page lists three reporters, and the first is
        // already followed.
        assertEquals("欧洲", text(regions.getChildAt(1), R.id.txtName));
        assertEquals(3, count(reporters));
        assertEquals("已关注", text(reporters.getChildAt(0), R.id.txt_subscribe));
        View ma = reporters.getChildAt(1);
        click(ma, R.id.txt_subscribe);
        waitFor(() -> text(ma, R.id.txt_subscribe).equals("已关注"));
        click(ma, R.id.txt_subscribe);
        // Here the unfollowed label is "+ 关注" with one space; the profile screens use two spaces,
        // and the text comparisons are exact.
        waitFor(() -> text(ma, R.id.txt_subscribe).equals("+ 关注"));
        click(regions.getChildAt(1), R.id.txtName);
        // Tapping a region marks its name bold.
        assertEquals(Typeface.BOLD, ((TextView) regions.getChildAt(1).findViewById(R.id.txtName)).getTypeface().getStyle());

        pager.setCurrentItem(1);
        RecyclerView experts = list(shown(pager), R.id.recyclerView);
        assertEquals("陈博士", text(experts.getChildAt(1), R.id.txtName));
        View letters = shown(pager).findViewById(R.id.sideBar);
        // The side bar is given a 20 by 270 size so a touch has a position to map to; the touch at
        // y 25, near the top, is expected to select C.
        letters.layout(0, 0, 20, 270);
        letters.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 25, 0));
        assertEquals("C", text(shown(pager), R.id.txtDialog));
        experts.getChildAt(1).performClick();
        // The second expert opens OrganizationDetailActivity with spaceid "6".
        assertEquals("6", next(all, OrganizationDetailActivity.class).getStringExtra("spaceid"));
        pager.setCurrentItem(2);
        assertEquals("丝路研究中心", text(list(shown(pager), R.id.recyclerView).getChildAt(0), R.id.txt_name));

        EditText search = all.findViewById(R.id.et_search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty keyword starts no screen.
        assertNull(shadowOf(all).getNextStartedActivity());
        search.setText("记者");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword 记者 opens SearchReporterActivity, whose three results include a followed
        // reporter first.
        RecyclerView results = list(start(SearchReporterActivity.class, next(all, SearchReporterActivity.class)), R.id.recyclerView);
        assertEquals(3, count(results));
        assertEquals("已关注", text(results.getChildAt(0), R.id.txtIsAttention));
    }

    // J28: a reporter's profile with viewpoints, advice and bio; follow and unfollow; "consult" opens the
    // request form for this reporter. An organisation's profile has its own two tabs and no tag line.
    @Test
    public void reporterProfileFollowAndConsult() {
        loginAsMember();
        ReporterDetailActivity reporter = start(ReporterDetailActivity.class, new Intent().putExtra("spaceid", "1"));
        ViewPager pager = reporter.findViewById(R.id.viewPager);
        // The pager's adapter is set once the profile has loaded, so the header texts are read
        // only after that.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals("驻老挝记者", text(reporter, R.id.txtTags));
        assertEquals("已关注", text(reporter, R.id.txtIsAttention));
        assertEquals("哈萨克斯坦能源合作新进展", text(list(shown(pager), R.id.recyclerView).getChildAt(0), R.id.tv_title));
        pager.setCurrentItem(1);
        // The bio page is a WebView filled through loadDataWithBaseURL; its data holds the bio
        // text.
        assertTrue(shadowOf((WebView) shown(pager).findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("中老铁路"));
        click(reporter, R.id.txtIsAttention);
        // Unfollowing, then following again, leaves 林涛 followed as before, which the api check
        // confirms.
        waitFor(() -> text(reporter, R.id.txtIsAttention).equals("+  关注"));
        click(reporter, R.id.txtIsAttention);
        waitFor(() -> text(reporter, R.id.txtIsAttention).equals("已关注"));
        assertTrue(api("getattentionspace").contains("林涛"));
        click(reporter, R.id.bottom);
        Intent next = next(reporter, PostConsultFormActivity.class);
        // The request form receives the reporter as a Serializable ReporterBean extra.
        assertEquals("林涛", ((ReporterBean) next.getSerializableExtra("reporterBean")).getName());

        OrganizationDetailActivity organisation = start(OrganizationDetailActivity.class, new Intent().putExtra("spaceid", "4"));
        waitFor(() -> text(organisation, R.id.txt_name).equals("丝路研究中心"));
        // An organisation has no tag line; it starts unfollowed, and its second page is titled
        // 机构简介.
        assertEquals(View.GONE, organisation.findViewById(R.id.txt_tags).getVisibility());
        assertEquals("+  关注", text(organisation, R.id.txt_isAttention));
        assertEquals("机构简介", ((ViewPager) organisation.findViewById(R.id.viewPager)).getAdapter().getPageTitle(1));
    }

    // J29: a new member sends a need to the platform (type picker; type and text are required), follows it up
    // from its detail, then sends a request to a columnist from the profile; MyNeed lists both.
    @Test
    public void sendNeedsAndFollowUp() {
        // A member with its own mobile number starts with no needs, which the wait on 暂无需求 shows.
        loginAsNewMember("13700000029");
        MyNeedActivity needs = start(MyNeedActivity.class, new Intent());
        waitFor(() -> "暂无需求".equals(text(needs, 2131231453)));
        click(needs, R.id.btn_submit);
        Intent next = next(needs, NeedFeedbackActivity.class);
        NeedFeedbackActivity form = start(NeedFeedbackActivity.class, next);
        click(form, R.id.txtCommit);
        // With no type and no text, the type is checked first; the text rule only shows after a
        // type is picked.
        assertEquals("请选择类型", toast());
        click(form, 2131231279);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the picker without moving it chooses 投资咨询.
        clickInDialog("确定");
        assertEquals("投资咨询", text(form, R.id.txtType));
        click(form, R.id.txtCommit);
        assertEquals("请输入具体需求", toast());
        type(form, R.id.et_content, "想了解哈萨克斯坦光伏政策");
        click(form, R.id.txtCommit);
        waitFor(form::isFinishing);
        // The form's result code is handed back to MyNeedActivity by hand, with no data, which
        // makes its list reload to the one need.
        shadowOf(needs).receiveResult(next, shadowOf(form).getResultCode(), null);
        RecyclerView mine = list(needs, R.id.recycler_view);
        waitFor(() -> count(mine) == 1);
        assertEquals("投资咨询", text(mine.getChildAt(0), R.id.txt_tag));

        mine.getChildAt(0).performClick();
        MyNeedDetailActivity detail = start(MyNeedDetailActivity.class, next(needs, MyNeedDetailActivity.class));
        RecyclerView thread = list(detail, R.id.recycler_view);
        assertEquals("想了解哈萨克斯坦光伏政策", text(thread.getChildAt(0), R.id.txt_content));
        click(detail, R.id.txt_right);
        next = next(detail, NeedFeedbackActivity.class);
        NeedFeedbackActivity more = start(NeedFeedbackActivity.class, next);
        // The follow-up form hides the type arrow: the type stays the one of the need being
        // followed up.
        assertEquals(View.INVISIBLE, more.findViewById(R.id.ivRightArrow).getVisibility());
        type(more, R.id.et_content, "主要关注阿斯塔纳");
        click(more, R.id.txtCommit);
        waitFor(more::isFinishing);
        shadowOf(detail).receiveResult(next, shadowOf(more).getResultCode(), null);
        // The follow-up is appended to the thread after the original text, making two entries.
        waitFor(() -> count(thread) == 2);
        assertEquals("主要关注阿斯塔纳", text(thread.getChildAt(1), R.id.txt_content));

        ReporterDetailActivity reporter = start(ReporterDetailActivity.class, new Intent().putExtra("spaceid", "2"));
        waitFor(() -> text(reporter, R.id.txtName).equals("马骏"));
        click(reporter, R.id.bottom);
        PostConsultFormActivity post = start(PostConsultFormActivity.class, next(reporter, PostConsultFormActivity.class));
        assertEquals("马骏", text(post, R.id.txt_name));
        click(post, R.id.txt_commit);
        // The request to a columnist also requires text before it is sent.
        assertEquals("请输入具体需求", toast());
        type(post, R.id.et_content, "能源项目的审批周期多长？");
        click(post, R.id.txt_commit);
        waitFor(post::isFinishing);
        assertEquals("提交成功", toast());
        RecyclerView both = list(start(MyNeedActivity.class, new Intent()), R.id.recycler_view);
        assertEquals(2, count(both));
        // The later request, to 马骏, is listed first, with his tag as the product.
        assertEquals("驻哈萨克斯坦记者", text(both.getChildAt(0), R.id.txt_product));
    }

    // The rules these jobs rest on: following needs a live login (the 401 answer to an ended session leads to the login screen);
    // an unknown columnist's profile says so; a need's thread shows the platform's reply marked as a reply.
    @Test
    public void followNeedsLoginUnknownColumnistRepliesMarked() {
        loginAsMember();
        View tab = consultTab();
        RecyclerView reporters = list(tab, R.id.rv_h);
        // Ends the session on the server while the app keeps its token, so the next authorised
        // call is answered with 401.
        api("loginout");
        click(reporters.getChildAt(0), R.id.btn);
        // peekNextStartedActivity leaves the intent in place, so next can still read it and check
        // it is LoginActivity with logout true.
        waitFor(() -> shadowOf((android.app.Activity) tab.getContext()).peekNextStartedActivity() != null);
        assertTrue(next(tab, LoginActivity.class).getBooleanExtra("logout", false));

        loginAsMember();
        start(ReporterDetailActivity.class, new Intent().putExtra("spaceid", "99"));
        // spaceid 99 is unknown to the server, and the profile reports 专栏不存在 as a toast.
        waitFor(() -> "专栏不存在".equals(toast()));
        // consult_id 5001 is a need whose thread holds a question and a platform reply.
        MyNeedDetailActivity detail = start(MyNeedDetailActivity.class, new Intent().putExtra("consult_id", "5001"));
        RecyclerView thread = list(detail, R.id.recycler_view);
        assertEquals(2, count(thread));
        assertEquals("投资咨询", text(detail, R.id.txt_type_name));
        View question = thread.getChildAt(0), reply = thread.getChildAt(1);
        assertEquals("李明", text(question, R.id.txt_name));
        assertEquals(View.GONE, question.findViewById(R.id.iv_reply_mark).getVisibility());
        // Only the reply row shows the reply mark, and it is tagged 平台客服.
        assertEquals(View.VISIBLE, reply.findViewById(R.id.iv_reply_mark).getVisibility());
        assertEquals("平台客服", text(reply, R.id.txt_tag));
    }
}
