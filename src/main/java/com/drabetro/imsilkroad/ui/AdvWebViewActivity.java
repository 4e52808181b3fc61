/*
 * close, reached by back once the web view has no history or by the left icon, opens MainActivity
 * when logged in, else WelcomeActivity, then finishes.
 */
package com.drabetro.imsilkroad.ui;

import android.content.Intent;

import com.drabetro.imsilkroad.ui.login.activity.WelcomeActivity;
import com.drabetro.imsilkroad.util.PreferenceUtils;

/**
 * 启动广告页：关闭后进入应用
 */
public class AdvWebViewActivity extends WebViewActivity1 {
    @Override
    protected void close() {
        startActivity(new Intent(this, PreferenceUtils.isLoggedIn() ? MainActivity.class : WelcomeActivity.class));
        finish();
    }
}
