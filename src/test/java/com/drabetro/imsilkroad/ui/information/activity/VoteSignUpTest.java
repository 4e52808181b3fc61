/*
 * Robolectric test of the vote page and the sign-up form, both loaded in a WebView with the
 * member's bearer token in the query. The vote part pushes the WebChromeClient's progress to 100
 * to reveal the native comment section, then posts and deletes a comment through the screen's own
 * adapter. The sign-up part calls the client's file-chooser callback, answers the chooser with an
 * image Uri and checks that the callback received it.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.util.PreferenceUtils;

import org.junit.Test;

public class VoteSignUpTest extends ReadingTest {

    // J23: the vote page loads with the user's token; once loaded its native comments show; a comment goes through
    // the screen's own adapter and can be deleted; the comment count opens all comments as a vote (no collect).
    // The sign-up page loads with the token and hands a picked image to the page's file chooser.
    @Test
    public void voteCommentsAndSignUpFileChooser() {
        loginAsMember();
        // The token is put into the expected URL as Bearer plus the stored access token, with the
        // space left unescaped.
        String token = "Bearer " + PreferenceUtils.getString("access_token");
        VoteActivity vote = start(VoteActivity.class, open(VoteActivity.class, "vote_801"));
        WebView page = vote.findViewById(R.id.web_view);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/mobile/vote?contentid=801&token=" + token));
        waitFor(() -> vote.txtCommentNum.length() > 0);
        int comments = Integer.parseInt(text(vote.txtCommentNum));
        // Reporting progress 100 stands for a finished page load; llComment is checked visible
        // only after it.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.VISIBLE, vote.llComment.getVisibility());
        vote.txtComment.performClick();
        expectToast("评论成功", () -> send("我投老挝"));
        // On this screen txtCommentNum holds the bare number, so the count is compared as plain
        // text.
        assertEquals(String.valueOf(comments + 1), text(vote.txtCommentNum));
        View row = vote.rvComment.getChildAt(0);
        assertEquals("我投老挝", text(row.findViewById(R.id.txt_content)));
        assertEquals("丝路用户", text(row.findViewById(R.id.txtName)));
        row.findViewById(R.id.txt_delete).performClick();
        expectToast("删除成功", ReadingTest::confirm);
        assertEquals(String.valueOf(comments), text(vote.txtCommentNum));
        vote.txtCommentNum.performClick();
        Intent all = next(vote);
        // All comments open as a vote, flagged by isVote, with appid 8.
        assertTrue(all.getBooleanExtra("isVote", false));
        assertEquals("8", all.getStringExtra("appid"));

        SignUpActivity signUp = start(SignUpActivity.class, open(SignUpActivity.class, "activity_901"));
        WebView form = signUp.findViewById(R.id.webView);
        assertTrue(shadowOf(form).getLastLoadedUrl().endsWith("/mobile/activity?contentid=901&token=" + token));
        // A one-element array lets the callback lambda store the Uris it receives.
        Uri[][] picked = {null};
        shadowOf(form).getWebChromeClient().onShowFileChooser(form, uris -> picked[0] = uris, null);
        // The chooser Intent is taken from the started-for-result list; the same Intent is handed
        // to receiveResult so the screen matches the answer to its request.
        Intent chooser = shadowOf(signUp).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri image = Uri.parse("content://media/external/images/1");
        shadowOf(signUp).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        // The picked image must reach the page's callback as a one-element Uri array.
        assertArrayEquals(new Uri[]{image}, picked[0]);
    }
}
