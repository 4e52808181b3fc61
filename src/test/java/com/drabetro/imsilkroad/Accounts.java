package com.drabetro.imsilkroad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.Predicate;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stream.customalert.CustomAlertDialogue;

/** For the account jobs' tests: backend calls as another device makes them, and the user's steps. */
public abstract class Accounts extends AppTest {

    /** Posts a form to the backend stand-in with this token; answers the envelope. */
    protected static JsonObject call(String token, String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        // kv alternates name and value, so its length must be even; an odd length throws.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        try {
            // The base URL comes from the property set in AppTest.startBackend. An empty token
            // still sends "Bearer ".
            return JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("imsilkroad.api") + path)
                    .header("Authorization", "Bearer " + token).post(form.build()).build()).execute().body().string()).getAsJsonObject();
        } catch (IOException e) {
            // A network failure fails the test rather than returning.
            throw new AssertionError(e);
        }
    }

    /** Registers a new member with this mobile and password; answers its login data. */
    protected static JsonObject newMember(String mobile, String password) {
        // A register code must be sent first so the backend holds one for this mobile. The name is
        // derived, e.g. "u13900000001".
        call("", "sendcode", "account", mobile, "type", "register");
        return call("", "register", "mobile", mobile, "code", server.lastCode(mobile), "name", "u" + mobile, "password", password)
                .getAsJsonObject("data");
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** Taps the send-code button; answers the code the backend then sent to the account. */
    protected static String sendCode(Activity screen, int button, String account) {
        // String.valueOf turns "no code yet" into "null". The wait ends only when the new code
        // differs from the previous one.
        String before = String.valueOf(server.lastCode(account));
        click(screen, button);
        waitFor(() -> !before.equals(String.valueOf(server.lastCode(account))));
        return server.lastCode(account);
    }

    protected static void toast(String text) {
        // Only the latest toast counts, not earlier ones.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next screen this one starts, once it starts one. */
    protected static Intent next(Activity from) {
        // peek waits without consuming; get then returns the intent and removes it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps the button with this text, or picks the action-sheet item with it, in the dialog shown last. */
    protected static void tapInDialog(String text) {
        // Action-sheet items are matched first. Items must equal the text itself; otherwise a
        // TextView with exactly that text is clicked.
        View root = CustomAlertDialogue.getInstance().getWindow().getDecorView();
        ListView list = (ListView) find(root, v -> v instanceof ListView);
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                // The position doubles as the id; no item view is passed.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // If the text is shown nowhere, find returns null and the test fails with a
        // NullPointerException.
        find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).performClick();
    }

    /**
     * Depth-first and pre-order, starting with the root; the first match wins.
     */
    private static View find(View v, Predicate<View> wanted) {
        if (wanted.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), wanted);
            if (found != null) return found;
        }
        return null;
    }
}
