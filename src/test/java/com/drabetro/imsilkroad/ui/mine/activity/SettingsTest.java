/*
 * Robolectric tests of the settings area for a logged-in member. The first test changes the
 * password, e-mail and phone under account security and proves the changes by logging in again
 * through the server. The second covers the switches, cache size and clearing, and logout on
 * SettingActivity. Inherited helpers drive each screen: next gives the intent the last click
 * started, and sendCode returns the verification code, which is then typed into the form.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.drabetro.imsilkroad.Accounts;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.login.activity.LoginActivity;
import com.drabetro.imsilkroad.util.JsonTypeUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class SettingsTest extends Accounts {

    // J10: Setting → 账号安全 → password (empty and wrong old one refused), e-mail (a used one gets no code)
    // and phone, each with its code; the member then logs in by the new e-mail and password.
    @Test
    public void changePasswordEmailAndPhone() {
        // The new member's JSON is turned into a string map and written to preferences, then
        // marked logged in, without going through the login screen.
        PreferenceUtils.putAll(JsonTypeUtils.toStringMap(newMember("13700000010", "oldpass10").toString()));
        PreferenceUtils.setLoggedIn(true);
        SettingActivity setting = start(SettingActivity.class, new Intent());
        click(setting, R.id.llAccountSafe);
        AccountSafeActivity safe = start(AccountSafeActivity.class, next(setting));
        click(safe, R.id.txt_pwd);
        ChangePwdActivity pwd = start(ChangePwdActivity.class, next(safe));
        // Submitting the empty form is refused first for the missing old password.
        click(pwd, R.id.btn_change_pwd);
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.et_old_pwd, "wrong10");
        type(pwd, R.id.et_new_pwd, "newpass10");
        click(pwd, R.id.btn_change_pwd);
        toast("原密码错误");
        type(pwd, R.id.et_old_pwd, "oldpass10");
        click(pwd, R.id.btn_change_pwd);
        toast("修改成功");
        // A successful change finishes the password screen.
        assertTrue(pwd.isFinishing());

        click(safe, R.id.txt_email);
        ChangeEmailActivity email = start(ChangeEmailActivity.class, next(safe));
        type(email, R.id.et_email, "member@example.com");
        click(email, R.id.txt_email_code);
        // An address that is already registered gets no code, only this toast.
        toast("该账号已注册");
        type(email, R.id.et_email, "ten@example.com");
        type(email, R.id.et_email_code, sendCode(email, R.id.txt_email_code, "ten@example.com"));
        // The toasts are cleared so that the next check cannot match the earlier 修改成功 from the
        // password change.
        ShadowToast.reset();
        click(email, 2131231512);
        toast("修改成功");

        click(safe, R.id.txt_phone);
        ChangePhoneActivity phone = start(ChangePhoneActivity.class, next(safe));
        type(phone, R.id.et_phone, "13700000011");
        type(phone, R.id.et_phone_code, sendCode(phone, R.id.txt_phone_code, "13700000011"));
        ShadowToast.reset();
        click(phone, 2131231512);
        toast("修改成功");
        // Logging in with the new e-mail and password must return the new mobile, so all three
        // changes reached the server.
        assertEquals("13700000011", call("", "login", "type", "1", "account", "ten@example.com", "password", "newpass10")
                .getAsJsonObject("data").get("mobile").getAsString());
    }

    // J11: both switches kept in prefs (turning the data alert off says so); the font-size and about entries
    // open; the cache is cleared once confirmed; logout, once confirmed, ends the server session and opens LoginActivity.
    @Test
    public void settingsAndLogout() throws IOException {
        loginAsMember();
        // The token is kept so the server session can be checked after logout.
        String token = PreferenceUtils.getString("access_token");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        // 2048 bytes in the cache directory give 2048 / 1024 = 2.00, shown as "2.00KB".
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity setting = start(SettingActivity.class, new Intent());
        TextView cacheSize = setting.findViewById(R.id.txt_cache_size);
        assertEquals("2.00KB", cacheSize.getText().toString());
        Switch wifi = setting.findViewById(R.id.swWIFI), flow = setting.findViewById(R.id.swFlow);
        // The defaults are the Wi-Fi switch off and the data alert on.
        assertFalse(wifi.isChecked());
        assertTrue(flow.isChecked());
        wifi.setChecked(true);
        flow.setChecked(false);
        // Turning the data alert off shows a notice that must be acknowledged.
        tapInDialog("我知道了");
        assertEquals("1", PreferenceUtils.getString("iswifi"));
        // The Wi-Fi flag is stored as "1"; the turned-off alert is stored as an empty string.
        assertEquals("", PreferenceUtils.getString("isflowalert"));
        click(setting, R.id.llFontSize);
        start(FontsizeActivity.class, next(setting));
        click(setting, R.id.llAboutUs);
        start(AboutUsActivity.class, next(setting));

        click(setting, R.id.llClearCache);
        tapInDialog("确定");
        assertFalse(cached.exists());
        // After clearing, the file is gone and the size label reads "0 K".
        assertEquals("0 K", cacheSize.getText().toString());

        click(setting, R.id.btnLogout);
        tapInDialog("取消");
        // Cancelling the logout prompt keeps the member logged in.
        assertTrue(PreferenceUtils.isLoggedIn());
        click(setting, R.id.btnLogout);
        tapInDialog("确定");
        assertEquals(LoginActivity.class.getName(), next(setting).getComponent().getClassName());
        assertFalse(PreferenceUtils.isLoggedIn());
        assertEquals("", PreferenceUtils.getString("access_token"));
        // The old token must now be refused by the server, so logout ended the server session and
        // not only the local one.
        assertEquals("Unauthenticated", call(token, "getmember").get("error").getAsString());
    }
}
