package com.drabetro.imsilkroad.ui.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonTypeUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** Input made for these tests through the app's ApiClient, and clicks in dialogs. */
final class Calls {
    /** Posts as the logged-in user; answers the envelope's data, or "error:" and the server's error. */
    static String post(String path, String... kv) {
        // kv holds key, value pairs. An odd length throws at the last key, and a repeated key
        // keeps the later value.
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
        // A one-element array, because the anonymous callback can only write through an
        // effectively final variable.
        String[] out = {null};
        ApiClient.getInstance().requestPost(RuntimeEnvironment.getApplication(), path, params, false, new HttpCallback() {
            @Override
            public void onSuccess(String data, String message) { out[0] = data; }

            @Override
            public void onError(String error) { out[0] = "error:" + error; }
        });
        // The main looper is idled until an answer comes or 10 seconds pass; on timeout the result
        // is null.
        long end = System.currentTimeMillis() + 10000;
        while (out[0] == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper();
        return out[0];
    }

    /** Registers and logs in a new member (stored as LoginActivity stores it); a member once the test pays a month. */
    static void newMember(BackendServer server, boolean paid) throws Exception {
        // 10000000 plus at most 89999998 stays at 8 digits, so the number always has 11 digits
        // beginning with 137, e.g. 13712345678.
        String mobile = "137" + (10000000 + (int) (Math.random() * 89999999));
        post("sendcode", "account", mobile, "type", "register");
        PreferenceUtils.putAll(JsonTypeUtils.toStringMap(post("register", "mobile", mobile, "code", server.lastCode(mobile), "name", "u" + mobile, "password", "123456")));
        PreferenceUtils.setLoggedIn(true);
        // The backend marks the order paid; no pay page is involved.
        if (paid) server.markPaid(new JSONObject(post("buymembergroup", "rate_id", "22", "type", "1")).getString("out_trade_no"));
    }

    /** Picks the item at this position in the latest dialog's list (an action sheet). */
    static void pick(int position) {
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null);
        // The row view is built from the adapter, so the item need not be laid out for the click.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Clicks the view showing this text in the latest dialog. */
    static boolean clickInDialog(String text) {
        TextView view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, text);
        // False when no view has exactly this text, or when the click ran no listener.
        return view != null && view.performClick();
    }

    /**
     * Depth-first, the root before its children, and the first match wins. A null text matches any
     * view of the type.
     */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }
}
