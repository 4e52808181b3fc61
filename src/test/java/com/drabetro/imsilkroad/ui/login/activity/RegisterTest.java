/*
 * Drives the app's registration screens through Robolectric, one user journey per test: each
 * screen's started intent is taken with next() and handed to the following start(), so extras pass
 * from screen to screen as they would on a device. Local input checks are read straight from the
 * latest toast, while server refusals go through the toast() helper. Each journey ends by checking
 * login state in PreferenceUtils, a started activity, or the member the backend now holds.
 */
package com.drabetro.imsilkroad.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.drabetro.imsilkroad.Accounts;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.MainActivity;
import com.drabetro.imsilkroad.ui.mine.activity.EditInfoActivity;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

public class RegisterTest extends Accounts {

    // J6 by phone from Welcome: a wrong code refused; agreement and user name checked; then the profile:
    // name, avatar upload, sex, the first interest country; saved, MainActivity follows.
    @Test
    public void registerByPhoneAndCompleteInfo() throws IOException {
        // Welcome gets an empty intent here, so RegisterActivity receives only what the register
        // button itself puts in its intent.
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
        click(welcome, R.id.btn_register);
        RegisterActivity register = start(RegisterActivity.class, next(welcome));
        assertEquals("注册", register.txtTitle.getText().toString());
        type(register, R.id.et_phone, "13700000006");
        String code = sendCode(register, R.id.txt_phone_code, "13700000006");
        // The code "x" is refused first, and the code that was sent is still accepted afterwards,
        // so a failed try does not use up the sent code.
        type(register, R.id.et_phone_code, "x");
        click(register, R.id.txt_verify);
        toast("验证码错误");
        type(register, R.id.et_phone_code, code);
        click(register, R.id.txt_verify);
        RegisterCompleteActivity complete = start(RegisterCompleteActivity.class, next(register));
        assertEquals("手机号注册", complete.txtTitle.getText().toString());
        // With "ab" typed and the agreement unticked, the agreement toast appears, not the name
        // rule; only after iv_circle is ticked does the 3–16 character rule reject the two-letter
        // name.
        type(complete, R.id.et_name, "ab");
        click(complete, R.id.btn_register);
        assertEquals("请阅读用户协议和隐私策略", ShadowToast.getTextOfLatestToast());
        click(complete, R.id.iv_circle);
        click(complete, R.id.btn_register);
        assertEquals("用户名仅支持3-16个字母、数字", ShadowToast.getTextOfLatestToast());
        type(complete, R.id.et_name, "phoneuser6");
        type(complete, R.id.et_pwd, "secret6");
        click(complete, R.id.btn_register);
        CompleteInfoActivity info = start(CompleteInfoActivity.class, next(complete));
        // The country label is only filled some time after the screen starts; it must be set
        // before saving, because the last assertion compares it with the saved
        // interest_nation_name.
        waitFor(() -> !info.txtCountry.getText().toString().isEmpty());
        click(info, 2131231099);
        Intent toEdit = next(info);
        EditInfoActivity edit = start(EditInfoActivity.class, toEdit);
        type(edit, R.id.et_content, "张六");
        click(edit, R.id.txt_right);
        // Info and edit are started separately, so the edit screen's result code and intent are
        // handed to info by hand; without this the name 张六 never reaches info and the truename
        // check fails.
        shadowOf(info).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info, R.id.iv_avater);
        tapInDialog("从手机相册选择");
        // Four bytes are written to a file in the cache directory, and that file is what the
        // avatar result points to.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "six.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The result is handed straight to onActivityResult with request code 188 and one
        // LocalMedia wrapped by PictureSelector.putResult, so no picker screen runs.
        info.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putResult(new Intent(), List.of(new LocalMedia(picture.getPath()))));
        // The avatar view's tag gains "/uploads/" once the upload has answered; the same tag is
        // later compared with the member's saved thumb.
        waitFor(() -> String.valueOf(info.ivAvater.getTag()).contains("/uploads/"));
        click(info, 2131231276);
        tapInDialog("女");
        click(info, 2131231512);
        assertEquals(MainActivity.class.getName(), next(info).getComponent().getClassName());
        // The member is read back from the backend with the stored access_token, so each profile
        // value is checked as saved, not just as shown.
        JsonObject me = call(PreferenceUtils.getString("access_token"), "getmember").getAsJsonObject("data");
        assertEquals("张六", me.get("truename").getAsString());
        assertEquals(info.ivAvater.getTag(), me.get("thumb").getAsString());
        assertEquals("女", me.get("gender").getAsString());
        assertEquals(info.txtCountry.getText().toString(), me.get("interest_nation_name").getAsString());
    }

    // J6 by e-mail: a malformed or already registered address gets no code; the verified address goes on
    // to the next screen, fixed there, and is registered. A phone code's countdown stays on the phone's button.
    @Test
    public void registerByEmail() {
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        type(register, R.id.et_phone, "13700000017");
        // A phone code is sent before switching tabs so its countdown is running when the e-mail
        // tab opens.
        sendCode(register, R.id.txt_phone_code, "13700000017");
        ((ViewGroup) register.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        // One second passes, enough for the running countdown to change its button text; the
        // e-mail button must not show it.
        runFor(1);
        assertFalse(register.txtEmailCode.getText().toString().endsWith("s后重新获取"));
        assertFalse(register.findViewById(R.id.et_phone).isShown());
        type(register, R.id.et_email, "someone@example");
        click(register, R.id.txt_email_code);
        assertEquals("邮箱格式错误", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_email, "member@example.com");
        click(register, R.id.txt_email_code);
        toast("该账号已注册");
        type(register, R.id.et_email, "new7@example.com");
        // The e-mail code is sent and its returned value typed into et_email_code in one step.
        type(register, R.id.et_email_code, sendCode(register, R.id.txt_email_code, "new7@example.com"));
        click(register, R.id.txt_verify);
        RegisterCompleteActivity complete = start(RegisterCompleteActivity.class, next(register));
        assertEquals("邮箱注册", complete.txtTitle.getText().toString());
        assertEquals("new7@example.com", complete.etEmail.getText().toString());
        click(complete, R.id.iv_circle);
        type(complete, R.id.et_name, "mailuser7");
        type(complete, R.id.et_pwd, "secret7");
        click(complete, R.id.btn_register);
        // No next screen is checked here; the test waits until the login that follows e-mail
        // registration is stored.
        waitFor(PreferenceUtils::isLoggedIn);
        assertEquals("new7@example.com", PreferenceUtils.getString("email"));
    }

    // J5 new binding: Bind's 新用户绑定 opens RegisterActivity with the WeChat extras; the verified phone has no
    // account, so registration follows carrying the WeChat id, and the WeChat login then finds the new member.
    @Test
    public void weChatNewUserBindRegisters() {
        // The extras are those the WeChat login hands to the bind screen, with new_bind set to
        // true.
        Bind_Existing_Account_Activity bind = start(Bind_Existing_Account_Activity.class, new Intent().putExtra("openid", "wx-new8")
                .putExtra("wx_nickname", "微信八").putExtra("wx_avater", "http://127.0.0.1/8.png").putExtra("new_bind", true));
        click(bind, R.id.txt_new_bind);
        RegisterActivity register = start(RegisterActivity.class, next(bind));
        assertEquals("新用户绑定", register.txtTitle.getText().toString());
        type(register, R.id.et_phone, "13700000008");
        type(register, R.id.et_phone_code, sendCode(register, R.id.txt_phone_code, "13700000008"));
        click(register, R.id.txt_verify);
        RegisterCompleteActivity complete = start(RegisterCompleteActivity.class, next(register));
        click(complete, R.id.iv_circle);
        type(complete, R.id.et_name, "wxuser8");
        type(complete, R.id.et_pwd, "secret8");
        click(complete, R.id.btn_register);
        // The WeChat picture is carried on in the intent that follows registration.
        assertEquals("http://127.0.0.1/8.png", next(complete).getStringExtra("wx_avater"));
        // Logging in by WeChat (type "3") with an empty token and the openid finds a member whose
        // nickname comes from WeChat and whose mobile is the verified one, so registration linked
        // the two.
        JsonObject wx = call("", "login", "type", "3", "openid", "wx-new8").getAsJsonObject("data");
        assertEquals("微信八", wx.get("nickname").getAsString());
        assertEquals("13700000008", wx.get("mobile").getAsString());
    }

    // J7: from LoginActivity's 忘记密码: a wrong code refused; the new password set (both screens close),
    // then logging in with it.
    @Test
    public void resetForgottenPasswordThenLogin() {
        // The member exists with oldpass9 before the reset begins.
        newMember("13700000009", "oldpass9");
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.txtForgotPwd);
        FindPwdActivity find = start(FindPwdActivity.class, next(login));
        assertFalse(find.findViewById(R.id.et_email).isShown());
        // With the phone empty, pressing next asks for the phone number before anything else is
        // checked.
        click(find, R.id.next);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(find, R.id.et_phone, "13700000009");
        String code = sendCode(find, R.id.txt_phone_code, "13700000009");
        type(find, R.id.et_phone_code, "x");
        click(find, R.id.next);
        toast("验证码错误");
        type(find, R.id.et_phone_code, code);
        click(find, R.id.next);
        SetFindPwdActivity set = start(SetFindPwdActivity.class, next(find));
        click(set, R.id.txt_submit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_content, "newpass9");
        click(set, R.id.txt_submit);
        toast("重置成功");
        // A successful reset finishes both the set-password screen and the find-password screen,
        // leaving LoginActivity to continue.
        assertTrue(set.isFinishing() && find.isFinishing());
        ((CommonTabLayout) login.findViewById(R.id.tabLayout)).setCurrentTab(1);
        type(login, R.id.etAccount, "13700000009");
        type(login, R.id.etPwd, "newpass9");
        click(login, R.id.txtLogin);
        waitFor(PreferenceUtils::isLoggedIn);
        // The stored mobile confirms that the login under the new password went to the reset
        // member.
        assertEquals("13700000009", PreferenceUtils.getString("mobile"));
    }
}
