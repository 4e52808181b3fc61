package com.drabetro.imsilkroad.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import com.drabetro.imsilkroad.Accounts;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.camera.CaptureActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.ScanConfirmLoginActivity;
import com.drabetro.imsilkroad.ui.login.activity.LoginActivity;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class SessionTest extends Accounts {

    // J8: MainActivity refreshes an expired token and the new one works; a spent refresh token is refused
    // with the server's message. (Created only: its tabs are not shown.)
    @Test
    public void mainRefreshesExpiredToken() {
        // Each job logs in first; the member's tokens are what MainActivity refreshes and what the
        // server later refuses.
        loginAsMember();
        // Both tokens are kept so the second half can put back the refresh token that the first
        // refresh has spent.
        String oldToken = PreferenceUtils.getString("access_token"), oldRefresh = PreferenceUtils.getString("refresh_token");
        // The stored time is in seconds: at 10,000,000 ms now, 10,000 s less 7300 gives "2700". It
        // is far enough back that MainActivity refreshes on create.
        String expired = String.valueOf(System.currentTimeMillis() / 1000 - 7300);
        PreferenceUtils.putString2("time", expired);
        Robolectric.buildActivity(MainActivity.class, new Intent()).create();
        // The refresh answers asynchronously, so the test waits for the stored token to change
        // rather than checking at once.
        waitFor(() -> !oldToken.equals(PreferenceUtils.getString("access_token")));
        // The new token must actually work, not just differ: getmember with it has to answer state
        // true.
        assertTrue(call(PreferenceUtils.getString("access_token"), "getmember").get("state").getAsBoolean());
        // The time is reset because the refresh stored a new one; without this, the second
        // MainActivity would not try to refresh.
        PreferenceUtils.putString2("time", expired);
        // Puts back the refresh token the first refresh used, so this attempt is the spent one the
        // server refuses.
        PreferenceUtils.putString2("refresh_token", oldRefresh);
        Robolectric.buildActivity(MainActivity.class, new Intent()).create();
        toast("登录已过期，请重新登录");
    }

    // J9: Discover's scan icon opens the scanner once the camera is allowed; a preview frame showing the PC site's QR
    // leads to the confirmation, which confirms the QR's key by pclogin; the same frame scanned again is refused.
    // A code of plain text before it is only shown: scanning goes on.
    @Test
    public void pcLoginByScanningTheSitesQr() throws Exception {
        loginAsMember();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View discover = openTab(R.id.tab_view1);
        String qr = server.pcLoginQr();
        // The same QR is scanned twice: its key is accepted once, and the second confirmation gets
        // the server's refusal.
        for (String answer : new String[]{"登录成功", "二维码已失效"}) {
            discover.findViewById(R.id.iv_scan).performClick();
            CaptureActivity capture = start(CaptureActivity.class, next((Activity) discover.getContext()));
            // Reads CaptureActivity's private field by name; renaming that field breaks this test,
            // not the compiler.
            Camera camera = ReflectionHelpers.getField(capture, "camera");
            // A plain-text code comes first. It must only be shown, with scanning going on, or the
            // QR frame below would never be read.
            shadowOf(camera).invokePreviewCallback(frame("hello", camera.getParameters().getPreviewSize()));
            shadowOf(camera).invokePreviewCallback(frame(qr, camera.getParameters().getPreviewSize()));
            // Only the QR frame starts the confirmation screen; the text frame started nothing, so
            // this is the next started activity.
            ScanConfirmLoginActivity confirm = start(ScanConfirmLoginActivity.class, next(capture));
            click(confirm, R.id.txt_confirm);
            toast(answer);
            assertTrue(confirm.isFinishing());
        }
    }

    /** A preview frame (NV21: its luminance plane first) in which the camera sees a QR code of the text. */
    static byte[] frame(String text, Camera.Size size) throws Exception {
        // The code is square with the preview's height as its side and sits at the left edge, so
        // frames wider than high still hold all of it.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        // NV21 is a width*height luminance plane followed by half as many chroma bytes: 640x480
        // gives 307,200 + 153,600 = 460,800. Only the luminance plane is written; the chroma stays
        // zero.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            // A dark module becomes 0 and everything else 255. Columns right of the code stay
            // white.
            for (int x = 0; x < size.width; x++) nv21[y * size.width + x] = (byte) (x < code.getWidth() && code.get(x, y) ? 0 : 255);
        }
        return nv21;
    }

    // J8: a token the server dropped (logged out elsewhere): the 401 clears the login and opens LoginActivity,
    // which says so.
    @Test
    public void unauthenticatedLogsOut() {
        loginAsMember();
        // Ends the session on the server while the token stays stored on the device, so the next
        // call gets the 401.
        call(PreferenceUtils.getString("access_token"), "loginout");
        // The extra is the scanned link as CaptureActivity would pass it; its qrkey never reaches
        // confirmation because the 401 comes first.
        ScanConfirmLoginActivity confirm = start(ScanConfirmLoginActivity.class, new Intent().putExtra("result", "http://pc.example/?qrkey=K43"));
        click(confirm, R.id.txt_confirm);
        Intent login = next(confirm);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(PreferenceUtils.isLoggedIn());
        // Logging out stores an empty token rather than removing the key.
        assertEquals("", PreferenceUtils.getString("access_token"));
        start(LoginActivity.class, login);
        // The toast comes from LoginActivity, so it only appears once that screen is started with
        // the logout intent.
        assertEquals("登录状态已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
