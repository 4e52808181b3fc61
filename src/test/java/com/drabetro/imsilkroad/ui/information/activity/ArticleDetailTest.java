package com.drabetro.imsilkroad.ui.information.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.consult.bridge.ImageJsBridge;
import com.drabetro.imsilkroad.ui.information.bean.GalleryBean;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Reads an article as member and as logged-out reader, its author card, inline images, and the
 * full comment list.
 */
public class ArticleDetailTest extends ReadingTest {

    /**
     * Waits until the title is filled, that is until the detail request has answered; callers log
     * in first when they need to.
     */
    static ArticleDetailActivity article(String contentId) {
        ArticleDetailActivity a = start(ArticleDetailActivity.class, open(ArticleDetailActivity.class, contentId));
        waitFor(() -> a.txtArticleTitle.length() > 0);
        return a;
    }

    // J18: a feed opens an article; it shows body, source, keywords, the attachment, recommended reading (with the
    // ad when it came first); a comment typed into the voice-input dialog appears on top and can be deleted; like and collect toggle.
    @Test
    public void readsArticleAndCommentsOnIt() {
        loginAsMember();
        ArticleDetailActivity a = article("content_101");
        assertEquals("老挝投资环境概览", text(a.txtArticleTitle));
        assertTrue(text(a.txtSource).startsWith("新华丝路  |  责任编辑:张伟  |  "));
        assertEquals("关键词:    老挝    投资", text(a.txtKeywords));
        // A member sees no price bar, and this article has no author card.
        assertEquals(View.GONE, a.llBottom.getVisibility());
        assertEquals(View.GONE, a.llAuthor.getVisibility());
        // three recommended; the ad goes in only when its list answered before them (the app asks for both at once)
        waitFor(() -> a.recyclerView.getAdapter().getItemCount() >= 3);
        a.rvFile.getChildAt(0).performClick();
        Intent pdf = next(a);
        assertEquals("CheckPDFActivity", started(pdf));
        assertEquals("老挝投资指南", pdf.getStringExtra("name"));
        assertTrue(pdf.getStringExtra("path").endsWith("/files/laos-guide.pdf"));

        // Counts are read from the screen, so the test does not rest on the server's starting
        // numbers.
        int comments = Integer.parseInt(text(a.txtCommentNum));
        a.txtComment.performClick();
        // An empty comment is refused with a toast before anything is sent.
        expectToast("请输入评论内容", () -> send(""));
        expectToast("评论成功", () -> send("中老铁路带动了沿线发展"));
        assertEquals("全部评论(" + (comments + 1) + ")", text(a.txtAllCommentNum));
        View row = a.rvComment.getChildAt(0);
        assertEquals("中老铁路带动了沿线发展", text(row.findViewById(R.id.txtContent)));
        assertEquals("丝路用户", text(row.findViewById(R.id.txtName)));
        // Deleting asks for confirmation; the count drops back only after confirm().
        row.findViewById(R.id.id_7f080326).performClick();
        expectToast("删除成功", ReadingTest::confirm);
        assertEquals(String.valueOf(comments), text(a.txtCommentNum));

        int likes = Integer.parseInt(text(a.txtZanNum));
        expectToast("点赞成功", () -> a.findViewById(R.id.id_7f080192).performClick());
        assertEquals(String.valueOf(likes + 1), text(a.txtZanNum));
        expectToast("取消点赞", () -> a.ivSmallZan.performClick());
        assertEquals(String.valueOf(likes), text(a.txtZanNum));
        expectToast("收藏成功", () -> a.ivStar.performClick());
        assertTrue(a.ivStar.isSelected());
        expectToast("取消收藏", () -> a.ivStar.performClick());
    }

    // The author card follows and unfollows (the member follows 林涛 from the start), opens the author's page and
    // the topic; the article's inline images open the image pager through the page's JS bridge.
    @Test
    public void authorCardTopicAndInlineImages() {
        loginAsMember();
        // The id "102" has no content_ prefix; the extra is passed as given.
        ArticleDetailActivity a = article("102");
        assertEquals("林涛", text(a.txtReporterName));
        assertEquals("已关注", text(a.txtIsAttention));
        expectToast("取消关注", () -> a.txtIsAttention.performClick());
        assertEquals("+  关注", text(a.txtIsAttention));
        expectToast("关注成功", () -> a.txtIsAttention.performClick());
        assertEquals("已关注", text(a.txtIsAttention));
        a.ivAvater.performClick();
        Intent author = next(a);
        assertEquals("ReporterDetailActivity", started(author));
        assertEquals("1", author.getStringExtra("spaceid"));
        assertEquals("【专题】一带一路十周年", text(a.txtZhuanti));
        a.txtZhuanti.performClick();
        assertEquals("301", next(a).getStringExtra("contentid"));

        ArticleDetailActivity b = article("content_104");
        // Calls the interface registered as "imagelistener" directly, as the page's script would
        // when an inline image is tapped.
        ImageJsBridge bridge = (ImageJsBridge) shadowOf(b.webView2).getJavascriptInterface("imagelistener");
        bridge.openImage("http://127.0.0.1:" + server.port() + "/files/c104a.png");
        Intent pager = next(b);
        assertEquals("ImagePagerActivity", started(pager));
        assertEquals("丝路文化：万象古城", pager.getStringExtra("title"));
        assertEquals(1, ((List<GalleryBean>) pager.getSerializableExtra("imgurls")).size());
    }

    // Mistakes the screen checks for: an unknown content id shows the server's message; a logged-out reader can
    // read but a like sends them to the login screen.
    @Test
    public void unknownContentAndLoggedOutLike() {
        // Clears toasts from earlier tests so only this screen's message can end the wait.
        ShadowToast.reset();
        start(ArticleDetailActivity.class, open(ArticleDetailActivity.class, "content_999"));
        waitFor(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        ArticleDetailActivity a = article("content_101");
        a.ivSmallZan.performClick();
        // The login screen starts only after the like request answers, so the test waits for it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent login = next(a);
        assertEquals("LoginActivity", started(login));
        assertTrue(login.getBooleanExtra("logout", false));
    }

    // J22: all comments, from the article's link with its extras: a page of 12, the next page, a reply, deleting
    // one's own comment, like and collect; going back hands the counts and changes to the article.
    @Test
    public void allCommentsPageReplyDeleteAndReturnToArticle() throws Exception {
        loginAsMember();
        // Thirteen extra comments make the full list longer than one page of 12; after loading
        // more it holds two pages, at most 24.
        for (int i = 1; i <= 13; i++) api("comment/reply", "content_id", "104", "appid", "1", "content", "评论" + i);
        ArticleDetailActivity a = article("content_104");
        int total = Integer.parseInt(text(a.txtCommentNum));
        // The article shows 6 comments and links to the rest.
        assertEquals(6, a.rvComment.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.txtCheckAllComment.getVisibility());
        a.txtCheckAllComment.performClick();
        Intent link = shadowOf(a).getNextStartedActivityForResult().intent;
        AllCommentActivity all = start(AllCommentActivity.class, link);
        waitFor(() -> all.recyclerView.getAdapter() != null);
        assertEquals("全部评论(" + total + ")", text(all.txtTitle));
        assertEquals(12, all.recyclerView.getAdapter().getItemCount());
        assertEquals("评论13", text(all.recyclerView.getChildAt(0).findViewById(R.id.txt_reply_content)));
        all.refreshLayout.autoLoadMore();
        waitFor(() -> all.recyclerView.getAdapter().getItemCount() == Math.min(total, 24));

        all.txtComment.performClick();
        expectToast("评论成功", () -> send("万象古城值得一去"));
        assertEquals("全部评论(" + (total + 1) + ")", text(all.txtTitle));
        // Row 0 is the new comment and row 1 was 评论13, so deleting row 1 leaves 评论12 there.
        all.recyclerView.getChildAt(1).findViewById(R.id.img_delete).performClick();
        expectToast("删除成功", ReadingTest::confirm);
        assertEquals("全部评论(" + total + ")", text(all.txtTitle));
        assertEquals("评论12", text(all.recyclerView.getChildAt(1).findViewById(R.id.txt_reply_content)));
        expectToast("点赞成功", () -> all.ivSmallZan.performClick());
        expectToast("收藏成功", () -> all.ivStar.performClick());
        all.findViewById(R.id.iv_back).performClick();
        assertEquals(8196, shadowOf(all).getResultCode());

        // Handing the result back updates the article's count, comments, like and collect without
        // reloading it.
        shadowOf(a).receiveResult(link, 8196, shadowOf(all).getResultIntent());
        assertEquals(String.valueOf(total), text(a.txtCommentNum));
        assertEquals("万象古城值得一去", text(a.rvComment.getChildAt(0).findViewById(R.id.txtContent)));
        assertEquals("评论12", text(a.rvComment.getChildAt(1).findViewById(R.id.txtContent)));
        assertTrue(a.ivStar.isSelected() && a.ivSmallZan.isSelected());
        // Undoes the like and collect and deletes every comment on 104, so other tests see the
        // article as it started.
        expectToast("取消点赞", () -> a.ivSmallZan.performClick());
        expectToast("取消收藏", () -> a.ivStar.performClick());
        JSONArray mine = api("comment/list", "content_id", "104", "pagesize", "50").getJSONObject("data").getJSONArray("data");
        for (int i = 0; i < mine.length(); i++) api("comment/delete", "id", mine.getJSONObject(i).getString("comment_id"));
    }
}
