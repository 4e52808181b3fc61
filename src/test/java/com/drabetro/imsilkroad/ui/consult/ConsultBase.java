package com.drabetro.imsilkroad.ui.consult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabetro.imsilkroad.AppTest;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.util.JsonTypeUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** For the consult and report jobs: the consult tab, calls to the backend as the user, a fresh member. */
abstract class ConsultBase extends AppTest {

    /** The consult tab as the member reaches it: MainActivity, 咨询 tapped. */
    static View consultTab() {
        // The member has to be logged in already; openTab starts MainActivity and taps 咨询.
        return openTab(R.id.tab_view4);
    }

    /** Posts to the backend with the stored token; returns the answer's data, or its error. */
    static String api(String path, String... keyValues) {
        FormBody.Builder body = new FormBody.Builder();
        // Arguments come in key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // at the last key.
        for (int i = 0; i < keyValues.length; i += 2) body.add(keyValues[i], keyValues[i + 1]);
        // The base address is the imsilkroad.api system property. The header is the stored token
        // type and access token joined by one space.
        Request request = new Request.Builder().url(System.getProperty("imsilkroad.api") + path).post(body.build())
                .addHeader("Authorization", PreferenceUtils.getString("token_type") + " " + PreferenceUtils.getString("access_token")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject answer = new JSONObject(response.body().string());
            // Both outcomes come back as a String, so callers check content with contains or
            // equals rather than state.
            return answer.optBoolean("state") ? answer.optString("data") : answer.optString("error");
        } catch (Exception e) {
            // Any failure, network or JSON, fails the calling test.
            throw new AssertionError(e);
        }
    }

    /** Registers a new member with its own phone number and logs in as it, so what a test stores stays its own. */
    static void loginAsNewMember(String mobile) {
        // The code must be requested before registering; the test server then hands it back
        // through lastCode.
        api("sendcode", "account", mobile, "type", "register");
        String data = api("register", "mobile", mobile, "code", server.lastCode(mobile), "name", "u" + mobile, "password", "123456");
        // Stores every field of the answer's data, tokens included, as the app's preferences.
        PreferenceUtils.putAll(JsonTypeUtils.toStringMap(data));
        PreferenceUtils.setLoggedIn(true);
    }

    /** The screen the given one started last, checked to be of the given class. */
    static Intent next(Activity from, Class<?> screen) {
        // Robolectric removes the intent it returns, so each call checks the next one started.
        // With nothing started, getComponent throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static Intent next(View from, Class<?> screen) {
        return next((Activity) from.getContext(), screen);
    }

    /** A list, once the network answer filled it. */
    static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // The adapter is only set once the network answer arrives; counts before that would fail.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    static RecyclerView list(Activity screen, int id) {
        return list(screen.getWindow().getDecorView(), id);
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The page a ViewPager shows. */
    static View shown(View pager) {
        // The first child that is VISIBLE, or null.
        for (int i = 0; i < ((ViewGroup) pager).getChildCount(); i++) {
            if (((ViewGroup) pager).getChildAt(i).getVisibility() == View.VISIBLE) return ((ViewGroup) pager).getChildAt(i);
        }
        return null;
    }

    /** The latest dialog's views. */
    static View dialog() {
        // Throws NullPointerException if no dialog has been shown.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks the view showing this text in the latest dialog, as the user does. */
    static void clickInDialog(String label) {
        // Matches the exact text of the first TextView found depth-first; a label that is not
        // found fails the test.
        View found = find(dialog(), label);
        if (found == null) throw new AssertionError("no " + label);
        found.performClick();
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
