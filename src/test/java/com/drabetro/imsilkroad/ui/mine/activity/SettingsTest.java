package com.drabetro.imsilkroad.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.drabetro.imsilkroad.Accounts;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.login.activity.LoginActivity;
import com.drabetro.imsilkroad.util.JsonTypeUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SettingsTest extends Accounts {

    private static void signIn(JsonObject data) {
        PreferenceUtils.putAll(JsonTypeUtils.toStringMap(data.toString()));
        PreferenceUtils.setLoggedIn(true);
    }

    // J10: Setting → 账号安全 → change password (empty and wrong old one refused), e-mail and phone (each with
    // its code); the server then logs the member in by the new e-mail and password.
    @Test
    public void changePasswordEmailAndPhone() {
        signIn(newMember("13700000010", "oldpass10"));
        SettingActivity setting = start(SettingActivity.class, new Intent());
        click(setting, R.id.llAccountSafe);
        AccountSafeActivity safe = start(AccountSafeActivity.class, shadowOf(setting).getNextStartedActivity());
        click(safe, R.id.txt_pwd);
        ChangePwdActivity pwd = start(ChangePwdActivity.class, shadowOf(safe).getNextStartedActivity());
        click(pwd, R.id.btn_change_pwd);
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.et_old_pwd, "wrong10");
        type(pwd, R.id.et_new_pwd, "newpass10");
        click(pwd, R.id.btn_change_pwd);
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(pwd, R.id.et_old_pwd, "oldpass10");
        click(pwd, R.id.btn_change_pwd);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pwd.isFinishing());

        click(safe, R.id.txt_email);
        ChangeEmailActivity email = start(ChangeEmailActivity.class, shadowOf(safe).getNextStartedActivity());
        type(email, R.id.et_email, "ten@example.com");
        click(email, R.id.txt_email_code);
        waitFor(() -> server.lastCode("ten@example.com") != null);
        type(email, R.id.et_email_code, server.lastCode("ten@example.com"));
        ShadowToast.reset();
        click(email, 2131231512);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        click(safe, R.id.txt_phone);
        ChangePhoneActivity phone = start(ChangePhoneActivity.class, shadowOf(safe).getNextStartedActivity());
        type(phone, R.id.et_phone, "13700000011");
        click(phone, R.id.txt_phone_code);
        waitFor(() -> server.lastCode("13700000011") != null);
        type(phone, R.id.et_phone_code, server.lastCode("13700000011"));
        ShadowToast.reset();
        click(phone, 2131231512);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject me = call("", "login", "type", "1", "account", "ten@example.com", "password", "newpass10").getAsJsonObject("data");
        assertEquals("13700000011", me.get("mobile").getAsString());
    }

    // J11: the two switches are kept in prefs (turning the data alert off says so), the cache is cleared after
    // confirming, and logout ends the session on the server and opens LoginActivity.
    @Test
    public void settingsAndLogout() throws IOException {
        loginAsMember();
        String token = PreferenceUtils.getString("access_token");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = start(SettingActivity.class, new Intent());
        assertEquals("2.00KB", ((TextView) setting.findViewById(R.id.txt_cache_size)).getText().toString());
        Switch wifi = setting.findViewById(R.id.swWIFI), flow = setting.findViewById(R.id.swFlow);
        assertFalse(wifi.isChecked());
        assertTrue(flow.isChecked());
        wifi.setChecked(true);
        assertEquals("1", PreferenceUtils.getString("iswifi"));
        flow.setChecked(false);
        assertEquals("", PreferenceUtils.getString("isflowalert"));
        tapInDialog("我知道了");

        click(setting, R.id.llClearCache);
        tapInDialog("确定");
        assertFalse(cached.exists());
        assertEquals("0 K", ((TextView) setting.findViewById(R.id.txt_cache_size)).getText().toString());

        click(setting, R.id.btnLogout);
        tapInDialog("确定");
        waitFor(() -> !PreferenceUtils.isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferenceUtils.getString("access_token"));
        assertEquals("Unauthenticated", call(token, "getmember").get("error").getAsString());
        assertEquals("1", PreferenceUtils.getString("iswifi"));
    }
}
