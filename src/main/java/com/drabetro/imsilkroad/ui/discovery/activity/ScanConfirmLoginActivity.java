package com.drabetro.imsilkroad.ui.discovery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.util.ApiClient;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Confirms a login taken from a scanned code by posting its key=value pair to "pclogin".
 */
public class ScanConfirmLoginActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    private String scanResult;
    String loginKey;
    String loginValue;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true, 0f).init();
        setContentView(R.layout.activity_scan_confirm_login);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        txtTitle.setText("掌上资讯");
        scanResult = getIntent().getStringExtra("result");
        // the scanned code carries a key=value pair after '?'
        String codeResult = scanResult.substring(scanResult.indexOf("?") + 1, scanResult.length());
        // "k=v=w" gives key "k" and value "v". Text without "=" leaves loginValue null.
        String[] splitCode = codeResult.split("=");
        if (splitCode != null) {
            if (splitCode[0] != null) {
                loginKey = splitCode[0];
            }
            if (splitCode.length > 1) {
                loginValue = splitCode[1];
            }
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.txt_confirm, R.id.txt_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.txt_cancel:
                finish();
                break;
            case R.id.txt_confirm:
                Map<String, String> map = new HashMap<>();
                // The scanned key is sent as the parameter name, not a fixed field.
                map.put(loginKey, loginValue);
                ApiClient.getInstance().requestPost(activity, "pclogin", map, false, new HttpCallback() {
                    @Override
                    public void onError(String msg) {
                        showMessage(msg);
                        // The screen closes whatever the outcome, so a failed login needs a new
                        // scan.
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        showMessage(msg);
                        finish();
                    }

                    @Override
                    public void onSuccess(String result, String msg) {
                        showMessage("登录成功");
                        finish();
                    }
                });
                break;
        }
    }
}
