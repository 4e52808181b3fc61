package com.drabetro.imsilkroad.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drabetro.imsilkroad.Accounts;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.MainActivity;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class LoginTest extends Accounts {

    // J3: Welcome hands its deep link to LoginActivity; a wrong password shows the server's message, the right
    // one stores the token and opens the linked article.
    @Test
    public void passwordLoginFollowsDeepLink() {
        // The "id" extra rides from Welcome through LoginActivity; the article intent below must
        // carry it back as "contentid".
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent().putExtra("type", "2").putExtra("id", "1001"));
        click(welcome, R.id.btn_login);
        LoginActivity login = start(LoginActivity.class, next(welcome));
        ((CommonTabLayout) login.findViewById(R.id.tabLayout)).setCurrentTab(1);
        // With the account empty, the click is refused before any request is made.
        click(login, R.id.txtLogin);
        assertEquals("请输入登录账号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etAccount, "13800000000");
        type(login, R.id.etPwd, "654321");
        click(login, R.id.txtLogin);
        toast("账号或密码错误");
        // A refused password must leave nothing stored.
        assertFalse(PreferenceUtils.isLoggedIn());
        type(login, R.id.etPwd, "123456");
        click(login, R.id.txtLogin);
        // Only the right password leads on, and it goes to the deep-linked article rather than
        // MainActivity.
        Intent article = next(login);
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1001", article.getStringExtra("contentid"));
        assertTrue(PreferenceUtils.isLoggedIn());
        assertEquals("Bearer", PreferenceUtils.getString("token_type"));
    }

    // J4: the code goes only to a well-formed number, then counts down; a wrong code is refused, the sent one logs in.
    @Test
    public void smsCodeLogin() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Seven digits fail the format check, so no code is sent.
        type(login, R.id.etPhone, "1380000");
        click(login, R.id.txtCode);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etPhone, "13800000000");
        String code = sendCode(login, R.id.txtCode, "13800000000");
        runFor(1);
        // One second after sending, the button shows the countdown instead of its label.
        assertTrue(login.txtCode.getText().toString().endsWith("s后重新获取"));
        type(login, R.id.etCode, "x");
        click(login, R.id.txtLogin);
        toast("验证码错误");
        type(login, R.id.etCode, code);
        click(login, R.id.txtLogin);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(PreferenceUtils.isLoggedIn());
    }

    // J5: without WeChat the button only says so. An unbound WeChat answer (as Umeng gives it) opens the bind
    // screen with the WeChat extras; a wrong password is refused, the right one binds; the WeChat login then logs in.
    @Test
    public void weChatLoginBindsExistingAccount() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.imgWxLogin);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        // Shaped like Umeng's WeChat answer; the "unionid" value is what reaches the bind screen
        // as "openid".
        Map<String, String> wx = Map.of("screen_name", "微信用户", "profile_image_url", "http://127.0.0.1/wx.png", "unionid", "wx-j5");
        // The listener is called directly, since Robolectric has no WeChat to answer the auth.
        login.umAuthListener.onComplete(SHARE_MEDIA.WEIXIN, 0, wx);
        Intent toBind = next(login);
        assertEquals("wx-j5", toBind.getStringExtra("openid"));
        Bind_Existing_Account_Activity bind = start(Bind_Existing_Account_Activity.class, toBind);
        type(bind, R.id.et_account, "editor01");
        type(bind, R.id.et_password, "123456");
        click(bind, R.id.txt_bind);
        toast("账号或密码错误");
        // editor01's password is 654321, the reverse of the phone account's.
        type(bind, R.id.et_password, "654321");
        click(bind, R.id.txt_bind);
        assertEquals(MainActivity.class.getName(), next(bind).getComponent().getClassName());
        // Cleared so the wait below can pass only through the WeChat login itself; the mobile then
        // shows the bound editor01 account was found.
        PreferenceUtils.setLoggedIn(false);
        login.umAuthListener.onComplete(SHARE_MEDIA.WEIXIN, 0, wx);
        waitFor(PreferenceUtils::isLoggedIn);
        assertEquals("13900000000", PreferenceUtils.getString("mobile"));
    }
}
