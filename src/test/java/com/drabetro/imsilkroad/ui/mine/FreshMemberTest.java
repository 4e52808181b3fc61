package com.drabetro.imsilkroad.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drabetro.imsilkroad.AppTest;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonTypeUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Tests that change a member (profile, collections, orders, group) register their own; the seeded one stays as seeded. */
abstract class FreshMemberTest extends AppTest {
    /** One backend call as the logged-in user: its data, or "error:" and the message. */
    static String call(String path, String... params) {
        // params holds key, value pairs, as in Calls.post; an odd length throws.
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        // A one-element array, so the callback can write the answer.
        String[] out = {null};
        ApiClient.getInstance().requestPost(RuntimeEnvironment.getApplication(), path, map, false, new HttpCallback() {
            @Override
            public void onSuccess(String data, String message) {
                out[0] = data;
            }

            @Override
            public void onError(String error) {
                out[0] = "error:" + error;
            }
        });
        waitFor(() -> out[0] != null);
        return out[0];
    }

    /** Registers with the code the backend sent and stores the answer as LoginActivity does. */
    static void loginAsNewMember(String mobile) {
        // sendcode must come first, because register is given the code the backend last sent to
        // this number.
        call("sendcode", "account", mobile, "type", "register");
        String data = call("register", "mobile", mobile, "code", server.lastCode(mobile), "name", "u" + mobile, "password", "123456");
        // Stored like a login answer and then flagged, so screens see a logged-in member.
        PreferenceUtils.putAll(JsonTypeUtils.toStringMap(data));
        PreferenceUtils.setLoggedIn(true);
    }

    /** The Mine tab as the member reaches it: MainActivity, 我的 tapped; answers the tab's view. */
    static View openMine() {
        View mine = openTab(R.id.tab_view5);
        // The name shows once the member's data has loaded.
        waitFor(() -> text(mine, R.id.txt_name).length() > 0);
        return mine;
    }

    /** The next screen the activity started (waiting for it), checked to be of the class. */
    static Intent started(Activity from, Class<?> screen) {
        // The peek waits without consuming the intent; the get then consumes it, so the next call
        // sees the following screen.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // id must name a TextView in this tree, or the cast or the call throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
