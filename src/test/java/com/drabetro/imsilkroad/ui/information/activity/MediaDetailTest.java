/*
 * Robolectric tests that drive the gallery, video and audio detail screens as a logged-in member
 * against the test backend, whose port comes from the inherited server. Each test opens its screen
 * with an Intent from open, then waits for a title view to fill before asserting, because the
 * detail content arrives after start returns. Comments are checked in a fixed order: tap the
 * comment trigger to open the input dialog, send text and wait for the success toast, then delete
 * the new first row through the confirm alert. Most navigation is checked by taking the next
 * started Intent from the activity's shadow rather than by running the target screen.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

public class MediaDetailTest extends ReadingTest {

    // J19: a gallery shows its images with their captions and the author line; comments go through the screen's
    // own comment adapter; an image opens the pager at that image; the recommended albums open their images.
    @Test
    public void galleryOpensPagerAndRecommendedAlbums() {
        loginAsMember();
        // open puts the content id string into the contentid extra and grants RECORD_AUDIO to the
        // application before the screen starts.
        GalleryDetailActivity g = start(GalleryDetailActivity.class, open(GalleryDetailActivity.class, "images_201"));
        // Asserting before the title is filled would read empty views, so this wait marks the
        // detail as loaded.
        waitFor(() -> g.txtArticleTitle.length() > 0);
        // Only the suffix is fixed; the author part follows a separator of two spaces, a bar and
        // two spaces.
        assertTrue(text(g.txtSource).endsWith("  |  责任编辑:赵磊"));
        assertEquals(2, g.rvGallery.getAdapter().getItemCount());
        assertEquals("湄公河畔", text(g.rvGallery.getChildAt(1).findViewById(R.id.txt_desc)));
        // The count is taken before posting so the header can be checked as old count plus one,
        // and the list as the old count after deleting; with 3 comments the header must read
        // 全部评论(4).
        int comments = g.rvComment.getAdapter().getItemCount();
        g.txtComment.performClick();
        // send types into the latest dialog, so the txtComment click must come first to open it.
        expectToast("评论成功", () -> send("塔銮很壮观"));
        assertEquals("全部评论(" + (comments + 1) + ")", text(g.txtAllCommentNum));
        // The new comment is expected at child 0, so the list shows the newest first.
        View row = g.rvComment.getChildAt(0);
        assertEquals("塔銮很壮观", text(row.findViewById(R.id.id_7f08031b)));
        assertEquals("丝路用户", text(row.findViewById(R.id.txtName)));
        row.findViewById(R.id.id_7f080326).performClick();
        // confirm presses 确定 on the alert the delete icon opened; waiting for the toast covers the
        // backend round-trip before the count is read.
        expectToast("删除成功", ReadingTest::confirm);
        assertEquals(comments, g.rvComment.getAdapter().getItemCount());

        // Tapping the second image should open the pager at index 1, which the position text shows
        // as 2/2.
        g.rvGallery.getChildAt(1).findViewById(R.id.iv_image).performClick();
        // next consumes the started Intent; it is kept because its albums extra is reused for the
        // album screen.
        Intent pagerIntent = next(g);
        ImagePagerActivity pager = start(ImagePagerActivity.class, pagerIntent);
        assertEquals("2/2", text(pager.txtPosition));
        assertEquals("湄公河畔", text(pager.txtContent));
        // Moving the pager to the first page must update both the position text and the caption.
        pager.viewPager.setCurrentItem(0);
        assertEquals("1/2", text(pager.txtPosition));
        assertEquals("塔銮广场", text(pager.txtContent));

        // The album screen gets the albums extra copied from the pager Intent, so its list comes
        // from what the gallery passed on.
        RecommendedAlbumActivity albums = start(RecommendedAlbumActivity.class,
                new Intent(pager, RecommendedAlbumActivity.class).putExtra("albums", pagerIntent.getSerializableExtra("albums")));
        RecyclerView grid = albums.findViewById(R.id.rv);
        assertEquals("阿拉木图的早晨", text(grid.getChildAt(0).findViewById(R.id.txtTitle)));
        grid.getChildAt(0).performClick();
        // The album click starts its screen later, so peekNextStartedActivity, which does not
        // consume, is polled before next takes the Intent.
        waitFor(() -> shadowOf(albums).peekNextStartedActivity() != null);
        Intent next = next(albums);
        // started strips the package and keeps only the simple class name.
        assertEquals("ImagePagerActivity", started(next));
        assertEquals("阿拉木图的早晨", next.getStringExtra("title"));
    }

    // J20: the player is given the video's URL; category, album strip and related videos show; comments go through
    // the screen's own adapter; a like counts; the album strip opens the other video.
    @Test
    public void videoGivesPlayerItsUrl() {
        loginAsMember();
        VideoDetailActivity v = start(VideoDetailActivity.class, open(VideoDetailActivity.class, "video_401"));
        waitFor(() -> v.txtVideoTitle.length() > 0);
        // The expected URL is built from the local server's port, which changes per run.
        assertEquals("http://127.0.0.1:" + server.port() + "/files/v401.mp4", v.ijkVideoView.getUrl());
        assertEquals("纪录片", text(v.txtCate));
        // ll_card stays hidden for this video.
        assertEquals(View.GONE, v.ll_card.getVisibility());
        assertEquals(1, v.rvZhuanji.getAdapter().getItemCount());
        assertEquals(1, v.recyclerView.getAdapter().getItemCount());
        v.txtComment.performClick();
        expectToast("评论成功", () -> send("跟着班列看亚欧"));
        View row = v.rvComment.getChildAt(0);
        assertEquals("跟着班列看亚欧", text(row.findViewById(R.id.txt_content)));
        assertEquals("丝路用户", text(row.findViewById(R.id.txt_nickname)));
        row.findViewById(R.id.iv_delete).performClick();
        expectToast("删除成功", ReadingTest::confirm);
        // The like count is read as an integer before liking; 7 must become 8.
        int likes = Integer.parseInt(text(v.txtZanNum));
        expectToast("点赞成功", () -> v.ivSmallZan.performClick());
        assertEquals(String.valueOf(likes + 1), text(v.txtZanNum));
        // A second tap undoes the like; only its toast is checked, not the count.
        expectToast("取消点赞", () -> v.ivSmallZan.performClick());
        v.txtCommentNum.performClick();
        // The comment count opens all comments with appid 4 for videos; audio uses 5 and the vote
        // screen 8.
        assertEquals("4", next(v).getStringExtra("appid"));
        v.rvZhuanji.getChildAt(0).performClick();
        // The first album entry opens the other video, content id 402.
        assertEquals("402", next(v).getStringExtra("contentid"));
    }

    // J21: audio plays only after the mobile-data alert is answered; "continue" asks again next time, "allow"
    // remembers; on Wi-Fi nothing is asked. The album dialog switches to the other audio; comments open with appid 5.
    @Test
    public void audioAsksBeforePlayingOnMobileData() {
        loginAsMember();
        for (String f : new String[]{"a501", "a502"}) {
            // Both mp3 URLs are registered with ShadowMediaPlayer at 300000 ms, which is five
            // minutes and why the remaining time reads -05:00.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:" + server.port() + "/files/" + f + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(300000, 0));
        }
        AudioDetailActivity a = start(AudioDetailActivity.class, open(AudioDetailActivity.class, "audio_501"));
        waitFor(() -> a.txtTitle1.length() > 0);
        assertEquals("今日要闻速览。", text(a.txtDesc1));
        assertEquals("-05:00", text(a.txtRestTime));
        a.ivPlay.performClick();
        // The first tap shows the mobile-data alert; answering continue leaves the ico_audio_start
        // icon shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_continue).performClick();
        assertEquals(R.mipmap.ico_audio_start, shadowOf(a.ivPlay.getDrawable()).getCreatedFromResId());
        Dialog alert = ShadowDialog.getLatestDialog();
        a.ivPlay.performClick();
        // A different dialog on the next tap shows that continue is not remembered.
        assertTrue(ShadowDialog.getLatestDialog() != alert);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_allow).performClick();
        // allow stores 1 under isallow and shows the ico_audio_pause icon.
        assertEquals("1", PreferenceUtils.getString("isallow"));
        assertEquals(R.mipmap.ico_audio_pause, shadowOf(a.ivPlay.getDrawable()).getCreatedFromResId());
        alert = ShadowDialog.getLatestDialog();
        a.ivPlay.performClick();
        // With isallow set, a further tap opens no new dialog and the icon returns to
        // ico_audio_start.
        assertTrue(ShadowDialog.getLatestDialog() == alert);
        assertEquals(R.mipmap.ico_audio_start, shadowOf(a.ivPlay.getDrawable()).getCreatedFromResId());

        a.findViewById(R.id.ll_comment).performClick();
        Intent comments = next(a);
        assertEquals("5", comments.getStringExtra("appid"));
        // The screen was opened with audio_501, yet the comment Intent carries 501.
        assertEquals("501", comments.getStringExtra("contentid"));
        a.ivAlbum.performClick();
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_album)).getChildAt(0).performClick();
        // Choosing the first album row switches the screen to the other audio, seen when its title
        // appears.
        waitFor(() -> text(a.txtTitle1).equals("丝路故事：驼铃声声"));

        // isallow is cleared so a remembered answer cannot be what skips the alert below.
        PreferenceUtils.putString2("isallow", "");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Idling the main looper runs any pending main-thread work before the tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the reset getLatestDialog returns null unless the tap opens a new dialog.
        ShadowDialog.reset();
        a.ivPlay.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(R.mipmap.ico_audio_start, shadowOf(a.ivPlay.getDrawable()).getCreatedFromResId());
    }
}
