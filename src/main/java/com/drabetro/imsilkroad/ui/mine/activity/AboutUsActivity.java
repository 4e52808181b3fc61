/*
 * Static screen showing the app name and version that only the back icon closes.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.util.AppUtils;

/**
 * 关于我们：应用名与版本
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void initParams(Bundle bundle) {
        setContentView(R.layout.activity_about_us);
    }

    /**
     * The version comes from AppUtils.getVersionName, which gives an empty string when unknown,
     * leaving the label as just "V ".
     */
    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.txt_title)).setText("关于我们");
        ((TextView) findViewById(R.id.txt_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.txt_version)).setText("V " + AppUtils.getVersionName());
        findViewById(R.id.iv_left).setOnClickListener(this);
    }

    /**
     * Any click finishes the screen, since the back icon is the only view given this listener.
     */
    @Override
    public void onClick(View view) {
        finish();
    }
}
