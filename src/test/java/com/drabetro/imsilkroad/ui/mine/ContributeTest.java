package com.drabetro.imsilkroad.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import com.drabetro.imsilkroad.ui.mine.activity.ContributeActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyContributeActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyContributeDetailActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class ContributeTest extends AppTest {

    static View page(Activity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.view_pagers);
        pager.setCurrentItem(tab);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    // The editor page's answer to CTEditor.gethtml(), as the WebView hands it back: a JSON string.
    static void editorAnswers(WebView editor, String html) {
        assertEquals("javascript:CTEditor.gethtml()", shadowOf(editor).getLastEvaluatedJavascript());
        shadowOf(editor).getLastEvaluatedJavascriptCallback().onReceiveValue(org.json.JSONObject.quote(html));
    }

    // J46: a new article: publishing without a cover is refused; with cover, title, summary and body it is
    // submitted and shows under 审核中; opened, it shows its text.
    @Test
    public void writeSubmitAndOpen() throws Exception {
        loginAsMember();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MyContributeActivity my = start(MyContributeActivity.class, new Intent());
        View reviewing = page(my, 0);
        waitFor(() -> reviewing.findViewById(R.id.tv_empty_top_txt).isShown());
        my.findViewById(R.id.btn_contribute).performClick();
        ShadowActivity.IntentForResult next = shadowOf(my).getNextStartedActivityForResult();
        ContributeActivity editor = start(ContributeActivity.class, next.intent);
        editor.findViewById(R.id.txt_right).performClick();
        assertEquals("请上传封面", ShadowToast.getTextOfLatestToast());

        File cover = File.createTempFile("cover", ".png");
        Files.write(cover.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        editor.findViewById(R.id.iv_cover).performClick();
        shadowOf(editor).callOnActivityResult(100, Activity.RESULT_OK, PictureSelector.putResult(new Intent(), List.of(new LocalMedia(cover.getPath()))));
        View ivCover = editor.findViewById(R.id.iv_cover);
        waitFor(() -> ivCover.getTag() != null);
        ((EditText) editor.findViewById(R.id.et_title)).setText("湄公河上的货运");
        ((EditText) editor.findViewById(R.id.et_summary)).setText("老挝水运见闻");
        editor.findViewById(R.id.txt_right).performClick();
        editorAnswers(editor.findViewById(R.id.web_view), "<p>货船往来不断。</p>");
        waitFor(editor::isFinishing);
        assertEquals(8192, shadowOf(editor).getResultCode());

        shadowOf(my).receiveResult(next.intent, 8192, null);
        RecyclerView list = reviewing.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("湄公河上的货运", ((TextView) list.getChildAt(0).findViewById(R.id.tv_listview_title)).getText().toString());
        assertEquals("审核中", ((TextView) list.getChildAt(0).findViewById(R.id.tv_listview_status)).getText().toString());
        list.getChildAt(0).performClick();
        next = shadowOf(my).getNextStartedActivityForResult();
        MyContributeDetailActivity detail = start(MyContributeDetailActivity.class, next.intent);
        TextView title = detail.findViewById(R.id.txt_article_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("湄公河上的货运", title.getText().toString());
        assertEquals("审核中", ((TextView) detail.findViewById(R.id.txt_status)).getText().toString());
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("货船往来不断"));

        detail.findViewById(R.id.iv_right).performClick();
        Calls.pick(1);
        waitFor(detail::isFinishing);
        shadowOf(my).receiveResult(next.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor(() -> list.getChildCount() == 0);
        assertTrue(reviewing.findViewById(R.id.tv_empty_top_txt).isShown());
    }

    static ContributeActivity newDraft(MyContributeActivity my, String title) {
        my.findViewById(R.id.btn_contribute).performClick();
        ShadowActivity.IntentForResult next = shadowOf(my).getNextStartedActivityForResult();
        ContributeActivity editor = start(ContributeActivity.class, next.intent);
        ((EditText) editor.findViewById(R.id.et_title)).setText(title);
        ((EditText) editor.findViewById(R.id.et_summary)).setText("初稿");
        editor.onBackPressed();
        Calls.clickInDialog("确定");
        editorAnswers(editor.findViewById(R.id.web_view), "<p>天山脚下。</p>");
        waitFor(editor::isFinishing);
        shadowOf(my).receiveResult(next.intent, shadowOf(editor).getResultCode(), null);
        return editor;
    }

    // J46 drafts: leaving a filled editor offers to save a draft: from the first tab, it shows once 草稿箱 is opened; from
    // 草稿箱, at once. A draft opened and edited (the editor gets its text back) shows its new title; deleted, it is gone.
    // A rejected article shows its reason, which leads to the editor.
    @Test
    public void draftEditDeleteAndRejected() {
        loginAsMember();
        MyContributeActivity my = start(MyContributeActivity.class, new Intent());
        newDraft(my, "阿拉木图札记");
        View drafts = page(my, 4);
        RecyclerView list = drafts.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("草稿", ((TextView) list.getChildAt(0).findViewById(R.id.tv_listview_status)).getText().toString());
        newDraft(my, "塔什干游记");
        waitFor(() -> list.getChildCount() == 2);

        list.getChildAt(1).performClick();
        ShadowActivity.IntentForResult next = shadowOf(my).getNextStartedActivityForResult();
        MyContributeDetailActivity detail = start(MyContributeDetailActivity.class, next.intent);
        waitFor(() -> ((TextView) detail.findViewById(R.id.txt_status)).getText().toString().equals("草稿"));
        detail.findViewById(R.id.iv_right).performClick();
        Calls.pick(0);
        ShadowActivity.IntentForResult edit = shadowOf(detail).getNextStartedActivityForResult();
        ContributeActivity editor = start(ContributeActivity.class, edit.intent);
        WebView web = editor.findViewById(R.id.web_view);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals("javascript:CTEditor.sethtml(\"<p>天山脚下。<\\/p>\")", shadowOf(web).getLastEvaluatedJavascript());
        assertEquals("阿拉木图札记", ((EditText) editor.findViewById(R.id.et_title)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_title)).setText("阿拉木图札记（修改）");
        editor.onBackPressed();
        Calls.clickInDialog("确定");
        editorAnswers(web, "<p>天山脚下。</p>");
        waitFor(editor::isFinishing);
        shadowOf(detail).receiveResult(edit.intent, shadowOf(editor).getResultCode(), null);
        assertTrue(detail.isFinishing());
        shadowOf(my).receiveResult(next.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor(() -> ((TextView) list.getChildAt(1).findViewById(R.id.tv_listview_title)).getText().toString().endsWith("（修改）"));

        list.getChildAt(1).performClick();
        next = shadowOf(my).getNextStartedActivityForResult();
        MyContributeDetailActivity again = start(MyContributeDetailActivity.class, next.intent);
        waitFor(() -> ((TextView) again.findViewById(R.id.txt_status)).getText().length() > 0);
        again.findViewById(R.id.iv_right).performClick();
        Calls.pick(1);
        waitFor(again::isFinishing);
        shadowOf(my).receiveResult(next.intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("塔什干游记", ((TextView) list.getChildAt(0).findViewById(R.id.tv_listview_title)).getText().toString());

        View rejected = page(my, 3);
        RecyclerView rejectedList = rejected.findViewById(R.id.recyclerView);
        waitFor(() -> rejectedList.getChildCount() == 1);
        rejectedList.getChildAt(0).performClick();
        MyContributeDetailActivity refused = start(MyContributeDetailActivity.class, shadowOf(my).getNextStartedActivityForResult().intent);
        TextView reason = refused.findViewById(R.id.txt_reason);
        waitFor(() -> reason.getText().length() > 0);
        assertEquals("退稿原因:内容不完整", reason.getText().toString());
        refused.findViewById(R.id.ll_reason).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent reedit = shadowOf(refused).getNextStartedActivityForResult().intent;
        assertEquals("9002", reedit.getStringExtra("id"));
        assertEquals("草原上的光伏", reedit.getStringExtra("title"));
    }
}
