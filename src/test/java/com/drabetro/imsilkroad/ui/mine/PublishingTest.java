/*
 * Robolectric tests of member publishing: contributed articles under MyContributeActivity and
 * investment posts under InvestmentPublishActivity, each with an editor, review tabs, drafts and a
 * detail screen that can delete. Editors and detail screens are started for a result. follow
 * launches the requested screen and stores the request in the static request field, and answer
 * later relays the finished screen's result back to the screen that asked. Tests copy request into
 * a local right after follow, because the next follow overwrites it. The editors keep their body
 * in a WebView, so editorAnswers supplies the HTML reply to the gethtml call that saving and
 * publishing make.
 */
package com.drabetro.imsilkroad.ui.mine;

import static com.drabetro.imsilkroad.ui.mine.MineTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.drabetro.imsilkroad.AppTest;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.mine.activity.ContributeActivity;
import com.drabetro.imsilkroad.ui.mine.activity.InvestmentPublishActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyContributeActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyContributeDetailActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyInvestmentDetailActivity;
import com.drabetro.imsilkroad.ui.mine.activity.PublishActivity;
import com.drabetro.imsilkroad.ui.mine.view.VipOpenTipsDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class PublishingTest extends AppTest {
    /**
     * Shared by all helpers and tests, and replaced on every follow.
     */
    static ShadowActivity.IntentForResult request;

    static View page(Activity screen, int pager, int tab) {
        ViewPager p = screen.findViewById(pager);
        // The tab is selected before its fragment's view is read.
        p.setCurrentItem(tab);
        return ((FragmentPagerAdapter) p.getAdapter()).getItem(tab).getView();
    }

    static RecyclerView rows(View page, int count) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Returns only once the list holds exactly count rows, so it also serves as the count
        // check, including count 0 after a delete.
        waitFor(() -> list.getChildCount() == count);
        return list;
    }

    /** Starts the screen that `from` asked for, keeping the request in `request`. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Takes the next recorded start-for-result; the class check fails if the click started
        // some other screen.
        request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        return start(screen, request.intent);
    }

    /** Hands a finishing screen's answer back to the screen that asked for it. */
    static void answer(Activity from, Activity finished, ShadowActivity.IntentForResult asked) {
        // Waiting for finishing ensures the result code and intent are set before they are
        // relayed.
        waitFor(finished::isFinishing);
        shadowOf(from).receiveResult(asked.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    // The editor page's answer to CTEditor.gethtml(), as the WebView hands it back: a JSON string.
    static void editorAnswers(WebView editor, String html) {
        // The editor must have asked for its HTML last, so this has to follow the save or publish
        // action.
        assertEquals("javascript:CTEditor.gethtml()", shadowOf(editor).getLastEvaluatedJavascript());
        // evaluateJavascript hands its callback a JSON-encoded value, so the HTML is quoted as the
        // page would return it.
        shadowOf(editor).getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(html));
    }

    static void write(Activity editor, String title, String summary) {
        ((EditText) editor.findViewById(R.id.et_title)).setText(title);
        ((EditText) editor.findViewById(R.id.et_summary)).setText(summary);
    }

    /** Leaves the filled editor, confirming the offer to save a draft. */
    static void saveDraft(Activity editor, WebView web, String html) {
        // Back press opens the save-draft prompt; confirming it is what makes the editor call
        // gethtml, so the order of these three steps matters.
        editor.onBackPressed();
        Calls.clickInDialog("确定");
        editorAnswers(web, html);
    }

    static void newDraft(MyContributeActivity my, String title) {
        // Every draft made this way gets the summary 初稿 and the same body, so drafts differ only
        // by title.
        my.findViewById(R.id.btn_contribute).performClick();
        ContributeActivity editor = follow(my, ContributeActivity.class);
        ShadowActivity.IntentForResult asked = request;
        write(editor, title, "初稿");
        saveDraft(editor, editor.findViewById(R.id.web_view), "<p>天山脚下。</p>");
        answer(my, editor, asked);
    }

    // J46: a new article: publishing without a cover is refused; with cover, title, summary and body it is submitted
    // and shows under 审核中; opened, it shows its text; deleted there, it is gone from the tab.
    @Test
    public void contributeSubmitOpenDelete() throws Exception {
        // Storage permissions are granted up front so picking the cover does not stop at a
        // permission request.
        loginAsMember();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MyContributeActivity my = start(MyContributeActivity.class, new Intent());
        View reviewing = page(my, R.id.view_pagers, 0);
        // The 审核中 tab starts empty and shows its placeholder.
        waitFor(() -> reviewing.findViewById(R.id.tv_empty_top_txt).isShown());
        my.findViewById(R.id.btn_contribute).performClick();
        ContributeActivity editor = follow(my, ContributeActivity.class);
        ShadowActivity.IntentForResult asked = request;
        // Publishing with nothing filled in is refused first for the missing cover.
        editor.findViewById(R.id.txt_right).performClick();
        assertEquals("请上传封面", ShadowToast.getTextOfLatestToast());

        File cover = File.createTempFile("cover", ".png");
        Files.write(cover.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        editor.findViewById(R.id.iv_cover).performClick();
        // The picked cover comes back under request code 100.
        shadowOf(editor).callOnActivityResult(100, Activity.RESULT_OK, PictureSelector.putResult(new Intent(), List.of(new LocalMedia(cover.getPath()))));
        // A tag on the cover view marks the cover as set; the test waits for it before publishing.
        waitFor(() -> editor.findViewById(R.id.iv_cover).getTag() != null);
        write(editor, "湄公河上的货运", "老挝水运见闻");
        editor.findViewById(R.id.txt_right).performClick();
        editorAnswers(editor.findViewById(R.id.web_view), "<p>货船往来不断。</p>");
        answer(my, editor, asked);
        // The editor finishes with result code 8192, which answer has already passed to the list
        // screen.
        assertEquals(8192, shadowOf(editor).getResultCode());
        RecyclerView list = rows(reviewing, 1);
        assertEquals("湄公河上的货运", text(list.getChildAt(0), R.id.tv_listview_title));
        assertEquals("审核中", text(list.getChildAt(0), R.id.tv_listview_status));

        list.getChildAt(0).performClick();
        MyContributeDetailActivity detail = follow(my, MyContributeDetailActivity.class);
        asked = request;
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.txt_article_title).equals("湄公河上的货运"));
        assertEquals("审核中", text(detail.getWindow().getDecorView(), R.id.txt_status));
        // The detail page loads the body through loadDataWithBaseURL, so the submitted HTML must
        // be in that data.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("货船往来不断"));
        detail.findViewById(R.id.iv_right).performClick();
        // Option 1 of the detail's menu deletes the article.
        Calls.pick(1);
        answer(my, detail, asked);
        rows(reviewing, 0);
        // With its only row gone, the tab shows its placeholder again.
        assertTrue(reviewing.findViewById(R.id.tv_empty_top_txt).isShown());
    }

    // J46 drafts: leaving a filled editor offers to save a draft: saved from the first tab, it shows once 草稿箱 is
    // opened; saved from 草稿箱, at once. A draft opened and edited (the editor gets its text back) shows its new title.
    // A rejected article shows its reason, which leads to the editor with its text.
    @Test
    public void contributeDraftsAndRejected() {
        loginAsMember();
        MyContributeActivity my = start(MyContributeActivity.class, new Intent());
        newDraft(my, "阿拉木图札记");
        // Tab 4 is 草稿箱; the draft saved from the first tab shows once this tab is opened.
        RecyclerView drafts = rows(page(my, R.id.view_pagers, 4), 1);
        assertEquals("草稿", text(drafts.getChildAt(0), R.id.tv_listview_status));
        newDraft(my, "塔什干游记");
        // Saved while 草稿箱 is the current tab, the second draft appears without reopening it.
        waitFor(() -> drafts.getChildCount() == 2);

        // Row 1 is the first draft, 阿拉木图札记, as the editor's title check below confirms.
        drafts.getChildAt(1).performClick();
        MyContributeDetailActivity detail = follow(my, MyContributeDetailActivity.class);
        ShadowActivity.IntentForResult asked = request;
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.txt_status).equals("草稿"));
        detail.findViewById(R.id.iv_right).performClick();
        // Option 0 of the detail's menu opens the editor for this draft.
        Calls.pick(0);
        ContributeActivity editor = follow(detail, ContributeActivity.class);
        ShadowActivity.IntentForResult edit = request;
        WebView web = editor.findViewById(R.id.web_view);
        // Load progress of 100 is what makes the editor push the draft body back with sethtml; the
        // expected script shows the JSON escaping of "</p>" as "<\/p>".
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals("javascript:CTEditor.sethtml(\"<p>天山脚下。<\\/p>\")", shadowOf(web).getLastEvaluatedJavascript());
        assertEquals("阿拉木图札记", ((EditText) editor.findViewById(R.id.et_title)).getText().toString());
        write(editor, "阿拉木图札记（修改）", "初稿");
        saveDraft(editor, web, "<p>天山脚下。</p>");
        // The editor's result goes to detail before detail's own result is awaited, since detail
        // answers my only after it has finished.
        answer(detail, editor, edit);
        answer(my, detail, asked);
        // The edited draft keeps its row and shows the new title.
        waitFor(() -> text(drafts.getChildAt(1), R.id.tv_listview_title).endsWith("（修改）"));

        // Tab 3 lists the one rejected article.
        RecyclerView rejected = rows(page(my, R.id.view_pagers, 3), 1);
        rejected.getChildAt(0).performClick();
        MyContributeDetailActivity refused = follow(my, MyContributeDetailActivity.class);
        waitFor(() -> text(refused.getWindow().getDecorView(), R.id.txt_reason).equals("退稿原因:内容不完整"));
        refused.findViewById(R.id.ll_reason).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming the reason dialog starts the editor for a result, carrying the rejected
        // article's id "9002" and title as extras.
        Intent reedit = shadowOf(refused).getNextStartedActivityForResult().intent;
        assertEquals("9002", reedit.getStringExtra("id"));
        assertEquals("草原上的光伏", reedit.getStringExtra("title"));
    }

    // J47: a paying member publishes: a post without a title is refused; a post with title, summary and body shows under
    // 审核中 above an earlier one; a draft saved from there shows in 草稿箱; the post opens and, deleted there, is gone,
    // the earlier one shown once.
    @Test
    public void memberPublishesInvestment() throws Exception {
        Calls.newMember(server, true);
        // An earlier post is created through addinvestment with is_draft 0, so 审核中 already has one
        // row before the new post.
        Calls.post("addinvestment", "title", "农机进口需求", "is_draft", "0");
        InvestmentPublishActivity screen = start(InvestmentPublishActivity.class, new Intent());
        View reviewing = page(screen, R.id.view_pager, 0);
        rows(reviewing, 1);
        runFor(1);
        screen.findViewById(R.id.btn_contribute).performClick();
        PublishActivity editor = follow(screen, PublishActivity.class);
        ShadowActivity.IntentForResult asked = request;
        editor.findViewById(R.id.txt_right).performClick();
        // A post with no title is refused.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        write(editor, "万象仓储项目寻求合作", "占地两万平方米");
        editor.findViewById(R.id.txt_right).performClick();
        editorAnswers(editor.findViewById(R.id.webView), "<p>欢迎洽谈。</p>");
        answer(screen, editor, asked);
        RecyclerView list = rows(reviewing, 2);
        // The new post is row 0, above the earlier one.
        assertEquals("万象仓储项目寻求合作", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("审核中", text(list.getChildAt(0), R.id.tv_status));

        screen.findViewById(R.id.btn_contribute).performClick();
        PublishActivity draft = follow(screen, PublishActivity.class);
        asked = request;
        write(draft, "光伏组件采购", "草稿");
        saveDraft(draft, draft.findViewById(R.id.webView), "<p>待补充</p>");
        answer(screen, draft, asked);
        // The draft goes to tab 4 with the status 草稿.
        assertEquals("草稿", text(rows(page(screen, R.id.view_pager, 4), 1).getChildAt(0), R.id.tv_status));

        // The pager is moved back to tab 0 so the row of list, which belongs to that tab, can be
        // clicked.
        page(screen, R.id.view_pager, 0);
        list.getChildAt(0).performClick();
        MyInvestmentDetailActivity detail = follow(screen, MyInvestmentDetailActivity.class);
        asked = request;
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.txt_article_title).equals("万象仓储项目寻求合作"));
        assertEquals("审核中", text(detail.getWindow().getDecorView(), R.id.txt_status));
        detail.findViewById(R.id.iv_right).performClick();
        Calls.pick(1);
        answer(screen, detail, asked);
        runFor(1);
        // After the delete only the earlier post is left in 审核中.
        assertEquals("农机进口需求", text(rows(reviewing, 1).getChildAt(0), R.id.tv_title));
    }

    // J47 is for members: checkisvip answers false for the seeded member, so the publish button shows the members-only
    // prompt instead of the editor; the prompt leads to the membership centre.
    @Test
    public void nonMemberGetsMembersOnlyPrompt() {
        loginAsMember();
        InvestmentPublishActivity screen = start(InvestmentPublishActivity.class, new Intent());
        waitFor(() -> page(screen, R.id.view_pager, 0).findViewById(R.id.tv_empty).isShown());
        runFor(1);
        screen.findViewById(R.id.btn_contribute).performClick();
        // A non-member's click must start no screen at all.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipOpenTipsDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.action_open).performClick();
        // MineTest.started gives the class name in the short form with a leading dot.
        assertEquals(".ui.mine.activity.MembershipCenterActivity", MineTest.started(screen));
    }
}
