/*
 * Shows a web page in a WebView under a title bar. The left icon closes the screen and the right
 * icon opens a share sheet. initView reads url and title from the launching intent, configures and
 * loads the WebView, and switches the loading view to content when progress reaches 100. Tapping
 * share asks the page's scripts for share text and a content id, then builds a ShareBean and shows
 * a dialog of share targets. loadShareCount posts the content id to the server and passes the
 * returned share count back to a page script.
 */
package com.drabetro.imsilkroad.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonParser;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.callback.ActionCallback;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.entity.ShareBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.ShareListener;
import com.drabetro.imsilkroad.widgets.ScrollWebView;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.gyf.barlibrary.ImmersionBar;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiBoWebViewActivity extends BaseActivity implements ActionCallback {

    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.webView)
    ScrollWebView webView;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * Page address from the intent extra "url"; it is loaded at start and is also the link put
     * into the ShareBean.
     */
    private String url;
    private String title;
    /**
     * Filled by the page's getShareInfo and getContentid scripts when share is tapped; all start
     * null.
     */
    private String shareTitle, shareDesc, shareThumb, contentId;
    /**
     * Rebuilt on each showShareDialog call and read by the dialog's buttons when they are tapped.
     */
    private ShareBean shareBean;

    @Override
    public void initParams(Bundle parms) {
        setContentView(R.layout.fragment_live_webview);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .keyboardEnable(true)
            .transparentStatusBar()
            .statusBarDarkFont(true, 0f)
            .init();
        url = getIntent().getStringExtra("url");
        String thumb = getIntent().getStringExtra("thumb");
        title = getIntent().getStringExtra("title");
        ivLeft.setImageResource(R.mipmap.icon_fanhui);
        ivRight.setImageResource(R.mipmap.icon_fenxiang);
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);

        loadingView.showLoading();

        WebSettings webSettings = webView.getSettings();
        // Appends a marker to the WebView's default user-agent string, so every request made by
        // this page carries it.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "#platform:app#");
        // JavaScript must stay on, because the share button and loadShareCount both call functions
        // defined by the page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Default zoom is picked from exact densityDpi values only: 240, 320 and 213 give FAR, 120
        // gives CLOSE, and 160 or any other value, such as 480, falls through to MEDIUM.
        int density = metrics.densityDpi;
        String str = "densityDpi = " + density;
        if (density == 240) { // 满足240分辨率
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (density == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (density == 120) { // 适配小尺寸分辨率
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (density == 320) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (density == 213) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only a full load of 100 swaps the spinner for the page; the null check guards
                // against loadingView having been cleared by unbind.
                if (newProgress == 100) {
                    if (loadingView != null) {
                        loadingView.showContent();
                    }
                }
            }
        });
        WebView ebView = this.webView;
        String ebViewUrl = url;
        // The page starts loading before the WebViewClient below is set, and the analytics helper
        // is given the same view and URL.
        ebView.loadUrl(ebViewUrl);
        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.loadUrl2(ebView, ebViewUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView that the app has handled every navigation the
                // page starts, so none of them replaces the current page.
                return true;
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * Bound by the view binding to both title icons; the back icon only finishes the activity.
     */
    @Override
    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                // Both scripts are started on one tap, and only the second callback opens the
                // dialog, using whatever the share fields hold at that moment.
                webView.evaluateJavascript("javascript:getShareInfo()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        try {
                            // A string result from the page arrives JSON-quoted, so Gson unwraps
                            // it first, e.g. "{\"title\":\"A\"}" with its outer quotes becomes
                            // {"title":"A"} and sets shareTitle to A; a null or non-string result
                            // makes getAsString throw, which the RuntimeException catch absorbs,
                            // leaving the fields unchanged.
                            String s = new JsonParser().parse(value).getAsString();
                            JSONObject jsonObject = new JSONObject(s);
                            // optString returns an empty string for a missing key, so an absent or
                            // empty key keeps the earlier value.
                            if (!TextUtils.isEmpty(jsonObject.optString("title"))) {
                                shareTitle = jsonObject.optString("title");
                            }
                            if (!TextUtils.isEmpty(jsonObject.optString("des"))) {
                                shareDesc = jsonObject.optString("des");
                            }
                            if (!TextUtils.isEmpty(jsonObject.optString("thumb"))) {
                                shareThumb = jsonObject.optString("thumb");
                            }
                        } catch (JSONException | RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                });
                webView.evaluateJavascript("javascript:getContentid()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // value is the JSON text of the script's result, stored without decoding
                        // and later posted as contentid by loadShareCount.
                        contentId = value;
                        showShareDialog();
                    }
                });
                break;
        }
    }

    /**
     * Copies the current share fields and url into a new ShareBean and shows a dialog whose
     * buttons each pass that bean with one share target to a new ShareListener; setCallBack hands
     * this activity to the bean as its ActionCallback.
     */
    private void showShareDialog() {
        //实例化我们的shareBean
        shareBean = new ShareBean();
        shareBean.setTitle(shareTitle);
        shareBean.setDesc(shareDesc);
        shareBean.setImage(shareThumb);
        shareBean.setUrl(url);
        shareBean.setBool(true);
        shareBean.setCallBack(this);
        NiceDialog.init()
            .p0(R.layout.fragment_dialog_share)
            .setConvertListener(new ViewConvertListener() {

                @Override
                public void convertView(final ViewHolder holder, final BaseNiceDialog niceDialog) {
                    TextView btnShareMyAttention = (TextView) holder.getView(R.id.btn_share_collection);
                    // The collection button in the shared dialog layout is hidden on this screen.
                    btnShareMyAttention.setVisibility(View.GONE);
                    holder.setOnClickListener(R.id.btn_share_free_subscription, new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            new ShareListener(ZhiBoWebViewActivity.this, SHARE_MEDIA.WEIXIN, shareBean);
                            niceDialog.t();
                        }
                    });
                    holder.setOnClickListener(R.id.btn_share_wechat_moments, new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            new ShareListener(ZhiBoWebViewActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
                            niceDialog.t();
                        }
                    });
                    holder.setOnClickListener(R.id.btn_share_qq, new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            new ShareListener(ZhiBoWebViewActivity.this, SHARE_MEDIA.QQ, shareBean);
                            niceDialog.t();
                        }
                    });
                    holder.setOnClickListener(R.id.btn_share_sina, new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            new ShareListener(ZhiBoWebViewActivity.this, SHARE_MEDIA.SINA, shareBean);
                            niceDialog.t();
                        }
                    });
                    holder.setOnClickListener(R.id.btn_share_qqzone, new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            new ShareListener(ZhiBoWebViewActivity.this, SHARE_MEDIA.QZONE, shareBean);
                            niceDialog.t();
                        }
                    });
                    holder.setOnClickListener(R.id.btn_share_cancel, new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            niceDialog.t();
                        }
                    });
                }
            })
            .j0(true)
            .k0(true)
            .show(getSupportFragmentManager());
    }

    @Override
    public void loadShareCount() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("contentid", contentId);
        ApiClient.getInstance().requestPost(activity, "sharecontent", paramMap, false, new HttpCallback() {
            @Override
            public void onFailure(String code) {

            }

            @Override
            public void onSuccess(String data, String message) {
                try {
                    // Example: data {"sharenum":12} gives optString "12", so the page runs
                    // changeShare("12"); a missing sharenum sends an empty string, and malformed
                    // data is only logged.
                    JSONObject jsonObject = new JSONObject(data);
                    // the value is passed as a quoted JS string literal
                    webView.evaluateJavascript("javascript:changeShare(" + JSONObject.quote(jsonObject.optString("sharenum")) + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clearCache(true) also deletes the WebView's on-disk cache files; the null check covers a
        // field already cleared by unbind.
        if (webView != null) {
            webView.clearCache(true);
        }
    }

}
