package com.drabetro.imsilkroad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.drabetro.imsilkroad.util.JsonTypeUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The host's part for the tests: the backend stand-in on this machine, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static so one server serves every test class in this JVM; it is started only once.
     */
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
            String base = "http://127.0.0.1:" + server.port() + "/";
            System.setProperty("imsilkroad.api", base + "api/app/");
            System.setProperty("imsilkroad.recommend", base);
        }
    }

    /** Each test starts as a fresh process would: no screens left open by the one before (statics outlive tests). */
    @After
    public void closeScreens() {
        // ActivityStack is static, so screens from one test would otherwise still be open in the
        // next.
        com.drabetro.imsilkroad.base.ActivityStack.getInstance().finishAllActivities();
    }

    /** Runs the main looper until the condition holds: the app's network answers arrive from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after 10 s of real time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle runs the tasks already posted to the main thread; the sleep lets background
            // threads post their answers.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's clock run for the given seconds, a tenth at a time, giving the network time to answer. */
    protected static void runFor(int seconds) {
        // Each step sleeps 20 ms and advances the looper by 100 ms. runFor(3) is 30 steps: 3 s of
        // app time, about 0.6 s of real time.
        for (int i = 0; i < seconds * 10; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Logs in as the seeded member the way LoginActivity stores the `login` answer. */
    protected static void loginAsMember() {
        try {
            loginAs("13800000000", "123456");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static void loginAs(String account, String password) throws Exception {
        // The form is not URL-encoded, so account and password must be URL-safe. Each field of
        // data is stored as a string, plus the whole data under APP_NAME.
        String data = new org.json.JSONObject(post("login", "type=1&account=" + account + "&password=" + password)).getString("data");
        java.util.Map<String, String> map = JsonTypeUtils.toStringMap(data);
        map.put(com.drabetro.imsilkroad.base.AppConstants.APP_NAME, data);
        PreferenceUtils.putAll(map);
        PreferenceUtils.setLoggedIn(true);
    }

    /** Posts a form to the backend as the logged-in user, for a test's own setup; answers the envelope. */
    protected static String post(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("imsilkroad.api") + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + PreferenceUtils.getString("access_token"));
        c.setDoOutput(true);
        // Writing the body makes this a POST. A non-2xx status makes getInputStream throw, failing
        // the test.
        c.getOutputStream().write(form.getBytes("UTF-8"));
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    /** The app's own host: MainActivity with a bottom tab (R.id.tab_view1..5) tapped; answers the view of the tab it shows. */
    protected static android.view.View openTab(int tab) {
        // Each call starts a new MainActivity.
        com.drabetro.imsilkroad.ui.MainActivity main = start(com.drabetro.imsilkroad.ui.MainActivity.class, new Intent());
        main.findViewById(tab).performClick();
        // Idling lets the tab's fragment transaction commit before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The shown tab is the fragment that isn't hidden and whose view sits in fl_container.
            // If none matches, null is returned.
            if (!f.isHidden() && f.getView() != null && f.getView().getParent() == main.findViewById(R.id.fl_container)) return f.getView();
        }
        return null;
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        // setup takes the screen through create, start, resume and visible.
        return controller.setup().get();
    }
}
