package com.drabetro.imsilkroad.ui.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.drabetro.imsilkroad.callback.HttpCallback;
import backend.BackendServer;

import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonTypeUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;

import org.json.JSONObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** Input made for these tests through the app's own ApiClient, and a click on a dialog's text. */
final class Calls {
    /** Posts as the logged-in user and answers the envelope's data, or "error:" and the server's error. */
    static String post(String path, String... kv) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
        String[] out = {null};
        ApiClient.getInstance().requestPost(RuntimeEnvironment.getApplication(), path, params, false, new HttpCallback() {
            @Override
            public void onSuccess(String data, String message) { out[0] = data; }

            @Override
            public void onError(String error) { out[0] = "error:" + error; }

            @Override
            public void onFailure(String error) { out[0] = "error:" + error; }
        });
        long end = System.currentTimeMillis() + 10000;
        while (out[0] == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper();
        return out[0];
    }

    /** Registers and logs in a new member (stored as LoginActivity stores it); a member when the test pays a month's membership. */
    static void newMember(BackendServer server, boolean paid) throws Exception {
        String mobile = "137" + (10000000 + (int) (Math.random() * 89999999));
        post("sendcode", "account", mobile, "type", "register");
        String data = post("register", "mobile", mobile, "code", server.lastCode(mobile), "name", "u" + mobile, "password", "123456");
        PreferenceUtils.putAll(JsonTypeUtils.toStringMap(data));
        PreferenceUtils.setLoggedIn(true);
        if (paid) {
            server.markPaid(new JSONObject(post("buymembergroup", "rate_id", "22", "type", "1")).getString("out_trade_no"));
        }
    }

    /** Clicks the item of the latest dialog's list (an action sheet) at this position. */
    static void pick(int position) {
        ListView list = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view showing this text in the latest dialog. */
    static boolean clickInDialog(String text) {
        return click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Clicks the view showing this text under root. */
    static boolean click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.hasOnClickListeners()) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
