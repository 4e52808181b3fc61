package com.drabetro.imsilkroad.ui.information.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drabetro.imsilkroad.AppTest;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.util.JsonTypeUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the reading-content tests share: opening a screen as its callers do, typing a comment, the backend's answers. */
abstract class ReadingTest extends AppTest {

    static Intent open(Class<?> screen, String contentId) {
        // Each screen starts with RECORD_AUDIO already granted, so no permission request stands
        // between a tap and the comment dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("contentid", contentId);
    }

    /** Runs the action and lets the app run until it shows the toast. */
    static void expectToast(String toast, Runnable action) {
        // The reset keeps an earlier toast with the same text from ending the wait.
        ShadowToast.reset();
        action.run();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types into the open SpeechInputDialog and presses its send button. */
    static void send(String comment) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_area)).setText(comment);
        dialog.findViewById(R.id.confirm_text).performClick();
    }

    /** Presses "确定" on the latest alert. */
    static void confirm() {
        // The button is found by its label within the dialog's whole view tree.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly; the first match
     * in child order wins, and null means none.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static Intent next(android.app.Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    static String started(Intent intent) {
        // Everything up to the last dot is removed, so a short name like ".x.ImagePagerActivity"
        // gives "ImagePagerActivity".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The backend's answer to a call with the logged-in user's token: to make input and read what it stored. */
    static JSONObject api(String path, String... params) {
        okhttp3.FormBody.Builder body = new okhttp3.FormBody.Builder();
        // The params alternate name and value, so they must come in pairs.
        for (int i = 0; i < params.length; i += 2) body.add(params[i], params[i + 1]);
        okhttp3.Request request = new okhttp3.Request.Builder().url(System.getProperty("imsilkroad.api") + path).post(body.build())
                .header("Authorization", "Bearer " + PreferenceUtils.getString("access_token")).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        } catch (Exception e) {
            // Any failure, including a body that is not JSON, fails the test.
            throw new AssertionError(e);
        }
    }

    /** A fresh member (nothing bought, no orders), stored as the app stores the answer of `register`. */
    static void loginAsNewMember() {
        // This gives 11 digits: "137" plus 10000000 to 99999998, so each call registers a
        // different number.
        String mobile = "137" + (10000000 + (int) (Math.random() * 89999999));
        api("sendcode", "account", mobile, "type", "register");
        // The code is read from the test server for this number, after sendcode.
        JSONObject answer = api("register", "mobile", mobile, "code", server.lastCode(mobile), "name", "b" + mobile, "password", "123456");
        // The data object holds access_token, which api() sends on later calls.
        PreferenceUtils.putAll(JsonTypeUtils.toStringMap(answer.optJSONObject("data").toString()));
        PreferenceUtils.setLoggedIn(true);
    }
}
