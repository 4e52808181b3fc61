/*
 * load shows the "url" extra, or renders the "content" extra as HTML when url is empty. close
 * queries pay_result with the out_trade_no extra; on success it opens PaySuccessActivity with the
 * position, and on an error or failure it finishes with 335877. onActivityResult passes the
 * returned code and data on as this activity's result and finishes.
 */
package com.drabetro.imsilkroad.ui;

import android.content.Intent;

import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付页（extras out_trade_no, url 或 content, position）：离开时查询支付结果，
 * 已支付经 PaySuccessActivity 返回 335876，未支付返回 335877
 */
public class PayWebViewActivity extends WebViewActivity1 {

    @Override
    protected void load() {
        txtTitle.setText("支付");
        String url = getIntent().getStringExtra("url");
        if (StringUtils.isEmpty(url)) {
            // A null base URL makes the page resolve against about:blank.
            webView.loadDataWithBaseURL(null, getIntent().getStringExtra("content"), "text/html", "utf-8", null);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void close() {
        Map<String, String> params = new HashMap<>();
        params.put("out_trade_no", getIntent().getStringExtra("out_trade_no"));
        ApiClient.getInstance().requestGet(activity, "pay_result", params, true, new HttpCallback() {
            @Override
            public void onSuccess(String result, String msg) {
                intent = new Intent(activity, PaySuccessActivity.class);
                // -1 when the extra is absent.
                intent.putExtra("position", getIntent().getIntExtra("position", -1));
                startActivityForResult(intent, 4096);
            }

            @Override
            public void onError(String msg) {
                unpaid();
            }

            @Override
            public void onFailure(String msg) {
                unpaid();
            }
        });
    }

    private void unpaid() {
        setResult(335877);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relays the result for any request code, not only 4096.
        setResult(resultCode, data);
        finish();
    }
}
