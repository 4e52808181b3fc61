/*
 * Drives the app's JPush handling as the push service would. open builds a NotificationMessage
 * with the given title and extras, hands it to the manifest's receiver, and returns the activity
 * the app then started. The tests log in first through AppTest, because a push that arrives while
 * logged out opens Login. They then check the started screen and its extras for a range of model
 * ids. The events list and the @Subscribe method let a test see what the receiver posts to
 * EventBus while the test object is registered.
 */
package com.drabetro.imsilkroad.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.drabetro.imsilkroad.AppTest;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.util.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class PushTest extends AppTest {

    // The JPush host: finds the receiver the manifest declares for RECEIVE_MESSAGE and hands it the opened notification.
    static Intent open(String title, String extras) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Using the app's package both as the category and as the target package limits the query
        // to this app's receivers; the first match is the one used.
        List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(
                new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.getPackageName()).setPackage(app.getPackageName()), 0);
        // Only the title and extras are set, so the receiver's choice of screen rests on those two
        // fields.
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = title;
        message.notificationExtras = extras;
        ((JPushMessageReceiver) Class.forName(found.get(0).activityInfo.name).getDeclaredConstructor().newInstance()).onNotifyMessageOpened(app, message);
        // getNextStartedActivity consumes the intent, so each open sees only what its own push
        // started, or null when nothing started.
        return shadowOf(app).getNextStartedActivity();
    }

    static String screen(Intent next) {
        // Strips everything up to the last dot, so ".ui.MainActivity" becomes "MainActivity" and
        // assertions name only the class.
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    // J50: a logged-in member opens a pushed article; it shows that article.
    @Test
    public void openedPushShowsItsArticle() throws Exception {
        loginAsMember();
        Intent next = open("老挝投资环境概览", "{\"modelid\":1,\"contentid\":\"101\"}");
        // The receiver starts the screen from the Application context, so the intent has to carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ArticleDetailActivity article = start(ArticleDetailActivity.class, next);
        TextView title = article.findViewById(R.id.txtArticleTitle);
        // waitFor runs the main looper until the title matches, and fails with "timed out" after
        // ten seconds.
        waitFor(() -> title.getText().toString().equals("老挝投资环境概览"));
    }

    /**
     * Codes of the MessageEvents posted while this test object is registered, in the order they
     * arrived.
     */
    final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void on(MessageEvent event) {
        events.add(event.getCode());
    }

    // J50: each model id opens its screen with its extras; a topic of type 0 and a link open their URL; unknown ids,
    // empty or broken extras open Main; 8000 logs out with event 10010 and opens nothing; logged out, a push opens Login.
    @Test
    public void pushOpensTheScreenItsExtrasName() throws Exception {
        loginAsMember();
        Object[][] cases = {{2, "GalleryDetailActivity"}, {4, "VideoDetailActivity"}, {5, "AudioDetailActivity"}, {8, "VoteActivity"},
                {12, "SignUpActivity"}, {9000, "SettingActivity"}, {77, "MainActivity"}};
        for (Object[] c : cases) {
            Intent next = open("t", "{\"modelid\":" + c[0] + ",\"contentid\":\"201\"}");
            assertEquals(c[1], screen(next));
            // Only ids that map to a content screen pass contentid on; 9000 and 77 carry none.
            assertEquals(c[0].equals(9000) || c[0].equals(77) ? null : "201", next.getStringExtra("contentid"));
        }
        Intent topic = open("丝路博览会专题", "{\"modelid\":10,\"type\":0,\"url\":\"http://127.0.0.1/files/expo.html\"}");
        assertEquals("SpecialWebViewActivity", screen(topic));
        assertEquals("丝路博览会专题", topic.getStringExtra("title"));
        // With type 1 the same model id 10 opens a native screen by contentid instead of a web
        // page.
        assertEquals("ZhuanTiActivity", screen(open("t", "{\"modelid\":10,\"type\":1,\"contentid\":\"301\"}")));
        Intent link = open("峰会", "{\"modelid\":3,\"url\":\"http://127.0.0.1/files/summit.html\"}");
        assertEquals("ProjectWebViewActivity", screen(link));
        assertEquals("http://127.0.0.1/files/summit.html", link.getStringExtra("url"));
        assertEquals("MenuGardenActivity", screen(open("园区", "{\"modelid\":3,\"url\":\"imsilkroad://discover/park\"}")));
        assertEquals("MainActivity", screen(open("t", "")));
        assertEquals("MainActivity", screen(open("t", "{broken")));

        // Registration brackets only the 8000 push, so events holds just what that push posts.
        EventBus.getDefault().register(this);
        assertNull(open("t", "{\"modelid\":8000}"));
        EventBus.getDefault().unregister(this);
        assertEquals(List.of(10010), events);
        assertFalse(PreferenceUtils.isLoggedIn());
        // The 8000 push logged the member out, so this article push now opens Login instead of the
        // article.
        assertEquals("LoginActivity", screen(open("t", "{\"modelid\":1,\"contentid\":\"101\"}")));
    }

    // CustomService is declared for the JPush action and starts.
    @Test
    public void customServiceDeclaredAndStarts() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent names the JPush action and this app's package, so only services this app
        // declares for that action match.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0);
        assertEquals(CustomService.class.getName(), found.get(0).serviceInfo.name);
        // The service is driven through create and startCommand, and onBind answering null shows
        // it offers no binding.
        assertNull(Robolectric.buildService(CustomService.class).create().startCommand(0, 1).get().onBind(new Intent()));
    }
}
