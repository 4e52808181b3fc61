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
import com.drabetro.imsilkroad.ui.MainActivity;
import com.drabetro.imsilkroad.ui.ProjectWebViewActivity;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.AudioDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.GalleryDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.SignUpActivity;
import com.drabetro.imsilkroad.ui.information.activity.SpecialWebViewActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VoteActivity;
import com.drabetro.imsilkroad.ui.information.activity.ZhuanTiActivity;
import com.drabetro.imsilkroad.ui.login.activity.LoginActivity;
import com.drabetro.imsilkroad.ui.mine.activity.SettingActivity;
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
        List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(
                new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.getPackageName()).setPackage(app.getPackageName()), 0);
        assertEquals(PushMessageReceiver.class.getName(), found.get(0).activityInfo.name);
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = title;
        message.notificationExtras = extras;
        ((JPushMessageReceiver) Class.forName(found.get(0).activityInfo.name).getDeclaredConstructor().newInstance()).onNotifyMessageOpened(app, message);
        return shadowOf(app).getNextStartedActivity();
    }

    // J50: a logged-in member opens a pushed article; it shows that article.
    @Test
    public void openedPushShowsItsArticle() throws Exception {
        loginAsMember();
        Intent next = open("老挝投资环境概览", "{\"modelid\":1,\"contentid\":\"101\"}");
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ArticleDetailActivity article = start(ArticleDetailActivity.class, next);
        TextView title = article.findViewById(R.id.txtArticleTitle);
        waitFor(() -> title.getText().toString().equals("老挝投资环境概览"));
    }

    final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void on(MessageEvent event) {
        events.add(event.getCode());
    }

    // J50: each model id opens its screen with its extras; a topic of type 0 opens its URL; unknown ids, empty or broken
    // extras open Main; 8000 logs out with event 10010 and opens nothing; logged out, any push opens Login.
    @Test
    public void pushOpensTheScreenItsExtrasName() throws Exception {
        loginAsMember();
        Object[][] cases = {{2, GalleryDetailActivity.class}, {4, VideoDetailActivity.class}, {5, AudioDetailActivity.class},
                {8, VoteActivity.class}, {12, SignUpActivity.class}, {9000, SettingActivity.class}, {77, MainActivity.class}};
        for (Object[] c : cases) {
            Intent next = open("t", "{\"modelid\":" + c[0] + ",\"contentid\":\"201\"}");
            assertEquals(((Class<?>) c[1]).getName(), next.getComponent().getClassName());
            assertEquals(c[0].equals(9000) || c[0].equals(77) ? null : "201", next.getStringExtra("contentid"));
        }
        Intent topic = open("丝路博览会专题", "{\"modelid\":10,\"type\":0,\"url\":\"http://127.0.0.1/files/expo.html\"}");
        assertEquals(SpecialWebViewActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("丝路博览会专题", topic.getStringExtra("title"));
        assertEquals(ZhuanTiActivity.class.getName(), open("t", "{\"modelid\":10,\"type\":1,\"contentid\":\"301\"}").getComponent().getClassName());
        Intent link = open("峰会", "{\"modelid\":3,\"url\":\"http://127.0.0.1/files/summit.html\"}");
        assertEquals(ProjectWebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), open("t", "").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), open("t", "{broken").getComponent().getClassName());

        EventBus.getDefault().register(this);
        assertNull(open("t", "{\"modelid\":8000}"));
        EventBus.getDefault().unregister(this);
        assertEquals(List.of(10010), events);
        assertFalse(PreferenceUtils.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), open("t", "{\"modelid\":1,\"contentid\":\"101\"}").getComponent().getClassName());
    }

    // CustomService is declared for the JPush action and starts.
    @Test
    public void customServiceDeclaredAndStarts() {
        Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0);
        assertEquals(CustomService.class.getName(), found.get(0).serviceInfo.name);
        assertNull(Robolectric.buildService(CustomService.class).create().startCommand(0, 1).get().onBind(new Intent()));
    }
}
