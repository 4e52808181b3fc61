package com.drabetro.imsilkroad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.drabetro.imsilkroad.util.JsonTypeUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;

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

    /** Runs the main looper until the condition holds: the app's network answers arrive from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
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
        for (int i = 0; i < seconds * 10; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Logs the seeded member in as LoginActivity does after its `login` call. */
    protected static void loginAsMember() {
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(System.getProperty("imsilkroad.api") + "login").post(new okhttp3.FormBody.Builder()
                        .add("account", "13800000000").add("password", "123456").build()).build()).execute()) {
            String data = new org.json.JSONObject(r.body().string()).getString("data");
            PreferenceUtils.putAll(JsonTypeUtils.toStringMap(data));
            PreferenceUtils.setLoggedIn(true);
        } catch (IOException | org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        return controller.setup().get();
    }
}
