/*
 * Hosts a web-based event sign-up page in a WebView with a custom header that fades from
 * transparent to white as the page scrolls. initView builds the header, a share record and the
 * WebView, then loads the page with the stored token. The page's file chooser goes to an image
 * picker whose result comes back through onActivityResult. The share button asks the page for
 * share data by script while it opens the share dialog. The shared shareBean is written by the
 * title callback and the script callback, and is read when a share target is tapped.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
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
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.entity.ShareBean;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.ShareListener;
import com.drabetro.imsilkroad.util.StringUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动报名
 */

public class SignUpActivity extends BaseActivity {

    private ImmersionBar statusBar;
    /**
     * Filled from three places: the fixed logo and URL in initView, the page title in
     * onReceivedTitle, and the script reply in onClick. Whichever writes last is what a share
     * button sends.
     */
    private ShareBean shareBean;

    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.webView)
    ScrollWebView webView;
    /**
     * Holds the id after the part up to the first underscore is stripped, and is used both in the
     * share URL and the loaded URL.
     */
    private String contentId;
    /**
     * These three keep their previous values whenever the page returns an empty field, so a later
     * share can reuse data from an earlier reply; before any reply they are null.
     */
    private String shareImage;
    private String shareTitle;
    private String shareDesc;
    /**
     * Pending WebView file-chooser callbacks; each is answered at most once in onActivityResult
     * and then set to null.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;

    @Override
    protected void initParams(Bundle savedInstanceState) {

        setContentView(R.layout.activity_sign_up_layout);
    }

    @Override
    protected void initView() {
        statusBar = ImmersionBar.with(this);
        shareBean = new ShareBean();
        statusBar.fitsSystemWindows(false);
        statusBar.transparentStatusBar();
        statusBar.statusBarDarkFont(true, 0);
        statusBar.init();
        contentId = getIntent().getStringExtra("contentid");
        // Only the text after the first underscore is kept, e.g. "abc_123" becomes "123" and
        // "a_b_c" becomes "b_c"; an id without an underscore stays as it is.
        if (contentId.contains("_")) {
            contentId = contentId.substring(contentId.indexOf("_") + 1);
        }
        loadingView.showEmpty();
        shareBean.setLogo(R.mipmap.app_logo);
        // The share URL carries only the content id, without the token that the loaded URL adds.
        shareBean.setUrl("https://mcloud.portal.example/mobile/activity?contentid=" + contentId);
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlTop.getLayoutParams();
        // The status bar is transparent and not fitted, so the header draws under it; its height
        // is 44dp plus the status bar height to keep the icons below the bar.
        params.height = (ColorUtils.dp2px(activity, 44.0F)) + ImmersionBar.getStatusBarHeight(activity);
        rlTop.setLayoutParams(params);

        webView.setOnScrollChangedCallback(new ScrollWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Scroll distance over which the header fades in, e.g. at density 3 with a 72px
                // status bar: 441 - (132 + 72) = 237px, so t = 118 gives rate of about 0.5.
                int range = ColorUtils.dp2px(activity, 147.0F) - params.height;
                float rate = (float) t * 1.0f / range;
                // Past the range the header is set fully to a white background, black title and
                // the back icon, with no partial rate.
                if (t >= range) {
                    ivLeft.setImageResource(R.mipmap.back);
                    txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    rlTop.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                } else {
                    // At the very top the back_black icon and a white title are used; the
                    // background below gets rate 0.
                    if (t == 0) {
                        ivLeft.setImageResource(R.mipmap.back_black);
                        txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    } else {
                        // Between top and range the icon tint and title color both follow the same
                        // rate as the background.
                        ivLeft.setColorFilter(ColorUtils.getColorWithAlpha(ContextCompat.getColor(activity, R.color.black), rate));
                        txtTitle.setTextColor(ColorUtils.getColorWithAlpha(ContextCompat.getColor(activity, R.color.black), rate));
                    }
                    rlTop.setBackgroundColor(ColorUtils.getColorWithAlpha(ContextCompat.getColor(activity, R.color.white), rate));
                }
            }

        });
        //显示加载动画
        loadingView.showEmpty();
        final WebSettings settings = webView.getSettings();
        // Appends a marker to the user agent so the page can tell it runs inside the app.
        settings.setUserAgentString(settings.getUserAgentString() + "#platform:app#");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(settings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The loading view stays up until the page reports full progress; the null check
                // guards a callback arriving when the view is no longer bound.
                if (newProgress == 100) {
                    if (loadingView != null) {
                        loadingView.showContent();
                    }
                }
            }

            /**
             * WebView选择本地文件的回调
             */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Keeps the callback so onActivityResult can answer it; returning true tells the
                // WebView the chooser is handled here.
                SignUpActivity.this.filePathCallback = filePathCallback;
                openImageChooser();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is used for sharing only while the header title is empty; once it
                // has text the fixed sign-up label is used instead.
                if ((txtTitle != null) && StringUtils.isEmpty(txtTitle.getText().toString())) {
                    shareBean.setTitle(title);
                    shareBean.setDesc(title);
                } else {
                    shareBean.setTitle("活动报名");
                    shareBean.setDesc("活动报名");
                }
            }
        });

        // The token is sent as token_type, a space, then access_token, read from preferences at
        // load time.
        String url = "https://mcloud.portal.example/mobile/activity?contentid=" + contentId + "&token="+ PreferenceUtils.getString("token_type") +" " + PreferenceUtils.getString("access_token");
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView,url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                //处理超链接
                webView.loadUrl(s);
                SensorsDataAutoTrackHelper.loadUrl2(webView,s);
                return true;
            }
        });
    }

    private void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Request code 1 is the one onActivityResult reads image data for.
        SignUpActivity.this.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 1);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 2 are both accepted, but only code 1 reads the picked Uri; for code 2 a
        // successful result delivers null.
        if (requestCode == 1 || requestCode == 2) {
            if (uploadMessage == null && filePathCallback == null) {
                return;
            }
            // On cancel or failure each pending callback still gets null, since the WebView waits
            // for an answer before it will open another chooser.
            if (resultCode != Activity.RESULT_OK) {

                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
            if (resultCode == Activity.RESULT_OK) {
                Uri result = null;
                // When data is null, result stays null, so the array callback receives a
                // one-element array holding null.
                if (requestCode == 1) {
                    if (data != null) {
                        result = data.getData();
                    }
                }

                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }

                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(new Uri[]{result});
                    filePathCallback = null;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key walks the web history first and leaves the activity only when there
        // is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @OnClick({R.id.ivLeft, R.id.ivShare})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivShare:
                // evaluateJavascript replies later on the UI thread, so the dialog below opens
                // before shareBean is updated.
                webView.evaluateJavascript("javascript:getShareInfo()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        try {
                            // The reply is a JSON-encoded string, so it is first unwrapped to raw
                            // text and then parsed as an object; a non-string reply such as null
                            // throws and is caught below.
                            String shareInfo = new JsonParser().parse(value).getAsString();
                            JSONObject shareJson = new JSONObject(shareInfo);
                            if (!TextUtils.isEmpty(shareJson.optString("title"))) {
                                shareTitle = shareJson.optString("title");
                            }
                            if (!TextUtils.isEmpty(shareJson.optString("des"))) {
                                shareDesc = shareJson.optString("des");
                            }
                            if (!TextUtils.isEmpty(shareJson.optString("thumb"))) {
                                shareImage = shareJson.optString("thumb");
                            }
                        } catch (JSONException | RuntimeException e) {
                            e.printStackTrace();
                        }
                        // These writes replace the title and description set from onReceivedTitle,
                        // even when the script gave none.
                        shareBean.setTitle(shareTitle);
                        shareBean.setImage(shareImage);
                        shareBean.setDesc(shareDesc);
                    }
                });
                final NiceDialog dialog = NiceDialog.init();
                dialog.p0(R.layout.custom_dialog_share_layout);
                dialog.setConvertListener(new ViewConvertListener() {

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog niceDialog) {
                        holder.getView(R.id.ivGif).setVisibility(View.GONE);
                        holder.setOnClickListener(R.id.ivWeChatShare, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                // Each button builds a ShareListener with shareBean as it stands
                                // at click time, so a late script reply is still picked up if it
                                // arrived first.
                                new ShareListener(SignUpActivity.this, SHARE_MEDIA.WEIXIN, shareBean);
                                niceDialog.t();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                        holder.setOnClickListener(R.id.ivWeChatPYQShare, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                new ShareListener(SignUpActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
                                niceDialog.t();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                        holder.setOnClickListener(R.id.ivQQShare, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                new ShareListener(SignUpActivity.this, SHARE_MEDIA.QQ, shareBean);
                                niceDialog.t();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                        holder.setOnClickListener(R.id.ivWeiboShare, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                new ShareListener(SignUpActivity.this, SHARE_MEDIA.SINA, shareBean);
                                niceDialog.t();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                        holder.setOnClickListener(R.id.ivQZoneShare, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                new ShareListener(SignUpActivity.this, SHARE_MEDIA.QZONE, shareBean);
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
            case R.id.ivLeft:
                // Same history rule as onBackPressed, but it ends with finish instead of the
                // default back handling.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
        }
        // Runs after either branch, so both the share and back buttons are tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
