/*
 * Shows a web page under a title bar. initParams sets the layout; initView then finds the views,
 * configures the WebView, shows the loading view and calls load. Subclasses change what is loaded
 * by overriding load, and what leaving means by overriding close. Back, and the left icon, step
 * through the WebView's history before calling close.
 */
package com.drabetro.imsilkroad.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;

/**
 * 网页（extras "title", "url"）
 */
public class WebViewActivity1 extends BaseActivity {
    protected TextView txtTitle;
    protected WebView webView;
    protected XLoadingView loadingView;

    @Override
    protected void initParams(Bundle bundle) {
        // initView looks up views in this layout, so the layout has to be set before initView
        // runs.
        setContentView(R.layout.activity_special_web_view_layout);
    }

    @Override
    protected void initView() {
        txtTitle = findViewById(R.id.txt_title);
        webView = findViewById(R.id.web_view);
        loadingView = findViewById(R.id.loading_view);
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.iv_right).setVisibility(View.GONE);
        txtTitle.setText(getIntent().getStringExtra("title"));
        WebSettings settings = webView.getSettings();
        // Turns on JavaScript and DOM storage; wide viewport with overview mode fits the page to
        // the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.showContent();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only fills an empty title, so a non-empty "title" extra takes precedence over
                // the page's own title.
                if (StringUtils.isEmpty(txtTitle.getText())) {
                    txtTitle.setText(title);
                }
            }
        });
        loadingView.showLoading();
        load();
    }

    protected void load() {
        String url = getIntent().getStringExtra("url");
        // A missing or empty url loads nothing, so onPageFinished never fires and the loading view
        // stays.
        if (!StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    // Leaving the page once there is no page to go back to.
    protected void close() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            close();
        }
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }
}
