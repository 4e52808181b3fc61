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

    // J8: MainActivity refreshes an expired token and the new one works; a spent refresh token is refused
    // with the server's message. (Created only: its tabs, DiscoveryFragment first, are issue 10's.)
    @Test
    public void mainRefreshesExpiredToken() {
        loginAsMember();
        String oldToken = PreferenceUtils.getString("access_token"), oldRefresh = PreferenceUtils.getString("refresh_token");
        String expired = String.valueOf(System.currentTimeMillis() / 1000 - 7300);
        PreferenceUtils.putString2("time", expired);
        Robolectric.buildActivity(MainActivity.class, new Intent()).create();
        waitFor(() -> !oldToken.equals(PreferenceUtils.getString("access_token")));
        assertTrue(call(PreferenceUtils.getString("access_token"), "getmember").get("state").getAsBoolean());
        PreferenceUtils.putString2("time", expired);
        PreferenceUtils.putString2("refresh_token", oldRefresh);
        Robolectric.buildActivity(MainActivity.class, new Intent()).create();
        toast("登录已过期，请重新登录");
    }

    // J9: CaptureActivity hands a PC-login code to the confirmation, which confirms by pclogin; other text is
    // only shown.
    @Test
    public void confirmPcLoginByScan() {
        loginAsMember();
        CaptureActivity capture = start(CaptureActivity.class, new Intent());
        capture.handleDecode("扫码内容");
        assertEquals("扫码内容", ShadowToast.getTextOfLatestToast());
        capture.handleDecode("https://www.example/pc/login?qrkey=K42");
        ScanConfirmLoginActivity confirm = start(ScanConfirmLoginActivity.class, next(capture));
        click(confirm, R.id.txt_confirm);
        toast("登录成功");
        assertTrue(confirm.isFinishing());
    }

    // J8: a token the server dropped (logged out elsewhere): the 401 clears the login and opens LoginActivity,
    // which says so.
    @Test
    public void unauthenticatedLogsOut() {
        loginAsMember();
        call(PreferenceUtils.getString("access_token"), "loginout");
        ScanConfirmLoginActivity confirm = start(ScanConfirmLoginActivity.class, new Intent().putExtra("result", "http://pc.example/?qrkey=K43"));
        click(confirm, R.id.txt_confirm);
        Intent login = next(confirm);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(PreferenceUtils.isLoggedIn());
        assertEquals("", PreferenceUtils.getString("access_token"));
        start(LoginActivity.class, login);
        assertEquals("登录状态已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
