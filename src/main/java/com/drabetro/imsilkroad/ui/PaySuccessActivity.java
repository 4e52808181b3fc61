/*
 * Shows a confirmation screen and returns to the caller the position it was opened with.
 * initParams styles the status bar before setting the layout, and initView reads position, which
 * is -1 if absent. The back key, the back arrow and the complete button all return that position
 * with result code 335876.
 */
package com.drabetro.imsilkroad.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    int position;

    @Override
    protected void initParams(Bundle bundle) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.0f)
                .init();
        setContentView(R.layout.activity_pay_success);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        txtTitle.setText("示例应用");
        // -1 when the starter passed no position.
        position = getIntent().getIntExtra("position", -1);
    }

    @Override
    public void onBackPressed() {
        // The result is set before finish so the caller receives it.
        intent = new Intent();
        intent.putExtra("position", position);
        setResult(335876, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    @OnClick({R.id.back, R.id.txt_complete})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Both buttons share one path and give the same result as the back key.
        switch (v.getId()) {
            case R.id.back:
            case R.id.txt_complete:
                intent = new Intent();
                intent.putExtra("position", position);
                setResult(335876, intent);
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
