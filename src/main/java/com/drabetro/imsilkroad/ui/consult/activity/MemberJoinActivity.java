/*
 * Shows a join-membership page whose join button opens MembershipCenterActivity for a result. When
 * that screen returns result code 335877, this page passes the same code back to its own caller
 * and closes. Any other result leaves the page open.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MembershipCenterActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 描述：加入会员页面
 */
public class MemberJoinActivity extends BaseActivity {
    @Override
    protected void initParams(Bundle bundle) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0f).init();
        setContentView(R.layout.activity_member_join);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.btn_join})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_join:
                // Wrapping in a second Intent copies the first, so the target and extras stay the
                // same.
                intent = new Intent(new Intent(activity, MembershipCenterActivity.class));
                // Request code 4096 is not checked in onActivityResult; only the result code
                // matters there.
                startActivityForResult(intent, 4096);
                break;
        }
        // Every click, including the join button, is tracked after it is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the code lets the screen that opened this page react as if it had received
        // the membership result directly.
        if (resultCode == 335877) {
            setResult(335877);
            finish();
        }
    }
}
