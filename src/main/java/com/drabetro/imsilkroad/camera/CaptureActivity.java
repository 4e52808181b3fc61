package com.drabetro.imsilkroad.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.ScanConfirmLoginActivity;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.UrlRouter;

/**
 * 扫一扫：相机解出的二维码文本交给 handleDecode
 */
public class CaptureActivity extends BaseActivity {

    @Override
    protected void initParams(Bundle bundle) {
        setContentView(R.layout.activity_camera);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.txt_title)).setText("扫一扫");
        findViewById(R.id.iv_left).setOnClickListener(this);
    }

    // PC login codes carry "?key=value" and go to the login confirmation; app links and web pages go to UrlRouter.
    public void handleDecode(String result) {
        if (StringUtils.isEmpty(result)) {
            showMessage("未识别到二维码");
            return;
        }
        if (!result.startsWith("imsilkroad://") && result.contains("?") && result.contains("=")) {
            startActivity(new Intent(activity, ScanConfirmLoginActivity.class).putExtra("result", result));
        } else if (result.startsWith("imsilkroad://") || result.startsWith("http")) {
            UrlRouter.route(activity, result);
        } else {
            showMessage(result);
            return;
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
