/*
 * A missing title extra counts as 1; any value other than 1 shows the privacy page.
 */
package com.drabetro.imsilkroad.ui;

/**
 * 用户协议（title 1）与隐私策略（title 2）
 */
public class PrivacyActivity extends WebViewActivity1 {
    @Override
    protected void load() {
        boolean agreement = getIntent().getIntExtra("title", 1) == 1;
        txtTitle.setText(agreement ? "用户协议" : "隐私策略");
        webView.loadUrl(agreement ? "https://app.example/mobile/agreement" : "https://app.example/mobile/privacy");
    }
}
