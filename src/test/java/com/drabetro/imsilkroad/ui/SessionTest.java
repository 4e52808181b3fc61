package com.drabetro.imsilkroad.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drabetro.imsilkroad.Accounts;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.camera.CaptureActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.ScanConfirmLoginActivity;
import com.drabetro.imsilkroad.ui.login.activity.LoginActivity;
import com.drabetro.imsilkroad.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SessionTest extends Accounts {

    // J8: an expired token is refreshed when MainActivity starts; the new token works, the old refresh token is spent.
    @Test
    public void mainRefreshesExpiredToken() {
        loginAsMember();
        String oldToken = PreferenceUtils.getString("access_token"), oldRefresh = PreferenceUtils.getString("refresh_token");
        PreferenceUtils.putString2("time", String.valueOf(System.currentTimeMillis() / 1000 - 7300));
        // created only: starting shows the tabs, whose DiscoveryFragment is issue 10's (it fails there for now)
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).create().get();
        waitFor(() -> !oldToken.equals(PreferenceUtils.getString("access_token")));
        assertTrue(call(PreferenceUtils.getString("access_token"), "getmember").get("state").getAsBoolean());
        assertFalse(call("", "refreshtoken", "refresh_token", oldRefresh).get("state").getAsBoolean());
        assertFalse(main.isFinishing());
    }

    // J9: the scanned PC-login code goes from CaptureActivity to the confirmation; confirming calls pclogin.
    // A code that is no login code is only shown.
    @Test
    public void confirmPcLoginByScan() {
        loginAsMember();
        CaptureActivity capture = start(CaptureActivity.class, new Intent());
        capture.handleDecode("扫码内容");
        assertEquals("扫码内容", ShadowToast.getTextOfLatestToast());
        capture.handleDecode("https://www.example/pc/login?qrkey=K42");
        Intent toConfirm = shadowOf(capture).getNextStartedActivity();
        assertEquals("https://www.example/pc/login?qrkey=K42", toConfirm.getStringExtra("result"));
        ScanConfirmLoginActivity confirm = start(ScanConfirmLoginActivity.class, toConfirm);
        click(confirm, R.id.txt_confirm);
        waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(confirm.isFinishing());
    }

    // J8: a token the server no longer knows (logged out elsewhere): the 401 clears the login and opens
    // LoginActivity, which says so.
    @Test
    public void unauthenticatedLogsOut() {
        loginAsMember();
        call(PreferenceUtils.getString("access_token"), "loginout");
        ScanConfirmLoginActivity confirm = start(ScanConfirmLoginActivity.class, new Intent().putExtra("result", "https://www.example/pc/login?qrkey=K43"));
        click(confirm, R.id.txt_confirm);
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PreferenceUtils.isLoggedIn());
        assertEquals("", PreferenceUtils.getString("access_token"));
        start(LoginActivity.class, next);
        assertEquals("登录状态已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
