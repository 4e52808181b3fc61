package com.drabetro.imsilkroad;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendServer;
import com.drabetro.imsilkroad.ui.LanuchActivity;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The host's part: the backend stand-in, then the app under Robolectric from its launcher to the screen it lands on,
 *  whose texts it prints. -Dstart=member: the seeded member's login is stored first; -Dstart=imsilkroad://...: a deep link. */
public final class Start {
    /**
     * Runs App through JUnitCore so the Robolectric runner builds the Android environment.
     */
    public static void main(String[] args) throws Exception {
        BackendServer server = BackendServer.start(0);
        // The same properties AppTest sets. App doesn't extend AppTest, so AppTest.server stays
        // null; loginAsMember needs only the property.
        System.setProperty("imsilkroad.api", "http://127.0.0.1:" + server.port() + "/api/app/");
        System.setProperty("imsilkroad.recommend", "http://127.0.0.1:" + server.port() + "/");
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(App.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Failure traces go to stderr; the exit code is 0 only if the run passed.
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class App {
        @Test
        public void run() throws Exception {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE); // the user allows storage when asked
            // With no -Dstart, the app launches plainly as from the launcher.
            String arg = System.getProperty("start", "");
            if (arg.contains("member")) { // a returning member: the backend's login answer stored, the guide seen
                AppTest.loginAsMember();
                PreferenceUtils.putString2("isFirst", "1");
            }
            Intent intent = arg.contains("://") ? new Intent(Intent.ACTION_VIEW, Uri.parse(arg.substring(arg.indexOf("imsilkroad://"))))
                    : new Intent(Intent.ACTION_MAIN);
            Activity screen = Robolectric.buildActivity(LanuchActivity.class, intent).setup().get();
            if (screen.findViewById(R.id.viewPager).isShown()) { // first run: the user pages to the guide's end and taps
                ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(3);
                screen.findViewById(R.id.ivBtn).performClick();
            }
            // Each screen started is built fresh from its intent and followed in turn, until one
            // starts nothing within the wait.
            for (Intent next = waitForNext(screen); next != null; next = waitForNext(screen)) {
                System.out.println("-> " + next.getComponent().getShortClassName());
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
            // The latest dialog is printed only if it is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog(); // over it: the privacy agreement, an update
            if (dialog != null && dialog.isShowing()) print(dialog.getWindow().getDecorView());
        }

        // the app's clock runs up to 8 s (network answers come on other threads) until the screen opens another
        private static Intent waitForNext(Activity screen) throws InterruptedException {
            // 80 steps of 100 ms app time each: 8 s of app time, about 1.6 s of real time.
            for (int i = 0; i < 80 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // Returns null when nothing was started, which ends the loop in run.
            return shadowOf(screen).getNextStartedActivity();
        }

        private static void print(View v) {
            // Only shown, non-empty TextViews are printed, in view-tree order.
            if (v instanceof TextView && v.isShown() && ((TextView) v).length() > 0) System.out.println(((TextView) v).getText());
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
