/*
 * Shows the web page named by the intent's "url" extra in a WebView, with the "title" extra in the
 * title bar and a share dialog. initParams sets up the status bar and layout. initView then builds
 * a fixed share payload from the title, url and "image" extras and configures the WebView for
 * zoomable, wide-viewport pages. It installs clients that reveal content at full progress and keep
 * links inside this WebView, then loads the url. Both the back key and the left icon step back
 * through page history before closing, and onDestroy clears the WebView cache.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.entity.ShareBean;
import com.drabetro.imsilkroad.util.ShareListener;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.gyf.barlibrary.ImmersionBar;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SpecialWebViewActivity extends BaseActivity {

    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    /**
     * Page to load and also the share link, read once in initView.
     */
    private String url;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * Filled once in initView; every share button passes it on unchanged.
     */
    private ShareBean shareBean;
    private String image;

    @Override
    public void initParams(Bundle savedInstanceState) {
        ImmersionBar statusBar = ImmersionBar.with(this);
        // Content fits below a white status bar with dark icons, so no manual title-bar padding is
        // needed; this runs before setContentView.
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.white);
        statusBar.statusBarDarkFont(true, 0);
        statusBar.init();
        setContentView(R.layout.activity_special_web_view_layout);
    }

    @Override
    public void initView() {
        // A missing "title" extra leaves the bar empty, which lets onReceivedTitle fill it from
        // the page later.
        txtTitle.setText(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        image = getIntent().getStringExtra("image");
        shareBean = new ShareBean();
        shareBean.setTitle(getIntent().getStringExtra("title"));
        shareBean.setDesc("专题详情");
        shareBean.setImage(image);
        shareBean.setLogo(R.mipmap.app_logo);
        shareBean.setUrl(url);

        //显示加载动画
        loadingView.showEmpty();
        final WebSettings settings = webView.getSettings();
        // The "#platform:app#" suffix marks every request from this WebView, as on the sign-up
        // screen.
        settings.setUserAgentString(settings.getUserAgentString() + "#platform:app#");
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, COMPATIBILITY_MODE lets the WebView decide which insecure
            // subresources an HTTPS page may load.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // DOM storage enables localStorage and sessionStorage for the page.
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);//设置webview推荐使用的窗口。使用html的viewport标签或者使用wide viewport
        //--缩放功能--
        settings.setSupportZoom(true);//支持缩放
        // Pinch zoom works through the built-in zoom support while the on-screen zoom buttons stay
        // hidden.
        settings.setBuiltInZoomControls(true);//启用内置缩放
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        settings.setBlockNetworkImage(false);//允许加载网络图片

        // The default zoom is chosen by screen density: 120 uses CLOSE; 213, 240 and 320 use FAR;
        // 160 and any other value use MEDIUM, e.g. a 480 dpi screen gets MEDIUM.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        String densityInfo = "densityDpi = " + mDensity;
        if (mDensity == 240) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 320) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 213) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Content replaces the loading state only at 100 percent; the null check covers
                // callbacks after the binding cleared loadingView.
                if (newProgress == 100) {
                    if (loadingView != null) {
                        loadingView.showContent();
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title fills the bar only when no "title" extra has set it; it does not
                // change the share title.
                if ((txtTitle != null) && StringUtils.isEmpty(txtTitle.getText().toString())) {
                    txtTitle.setText(title);
                }
            }
        });

        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView,url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String s) {
                //处理超链接
                if (webView != null) {
                    webView.loadUrl(s);
                    SensorsDataAutoTrackHelper.loadUrl2(webView,s);
                }
                return true;
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and leaves the activity only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    @OnClick({R.id.iv_left, R.id.iv_right})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Same history-first rule as onBackPressed, but finish is called directly when
                // there is no page to go back to.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_right:
                // Uses the same share layout and targets as the sign-up screen, but shareBean is
                // already complete, so nothing is fetched from the page first.
                final NiceDialog dialog = NiceDialog.init();
                dialog.p0(R.layout.custom_dialog_share_layout);
                dialog.setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog niceDialog) {
                        holder.getView(R.id.ivGif).setVisibility(View.GONE);
                        // Each target button creates a ShareListener with its own platform
                        // constant and the fixed shareBean.
                        holder.setOnClickListener(R.id.ivWeChatShare, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                new ShareListener(SpecialWebViewActivity.this, SHARE_MEDIA.WEIXIN, shareBean);
                                niceDialog.t();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                        holder.setOnClickListener(R.id.ivWeChatPYQShare, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                new ShareListener(SpecialWebViewActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
                                niceDialog.t();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                        holder.setOnClickListener(R.id.ivQQShare, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                new ShareListener(SpecialWebViewActivity.this, SHARE_MEDIA.QQ, shareBean);
                                niceDialog.t();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                        holder.setOnClickListener(R.id.ivWeiboShare, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                new ShareListener(SpecialWebViewActivity.this, SHARE_MEDIA.SINA, shareBean);
                                niceDialog.t();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                        holder.setOnClickListener(R.id.ivQZoneShare, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                new ShareListener(SpecialWebViewActivity.this, SHARE_MEDIA.QZONE, shareBean);
                                niceDialog.t();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                        holder.setOnClickListener(R.id.tvShareCancel, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                niceDialog.t();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                    }
                });
                dialog.j0(true);
                dialog.k0(true);
                dialog.show(j0());
                break;
        }
        // Each click on either icon is passed to trackViewOnClick once, after its case has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, clearCache(true) also removes the disk cache, so later visits
        // fetch pages again.
        if (webView != null) {
            webView.clearCache(true);
        }
    }
}
