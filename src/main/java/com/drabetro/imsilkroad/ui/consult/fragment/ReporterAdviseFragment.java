/*
 * Displays one HTML content string, passed to newInstance, in a WebView. initView wraps the string
 * in a page that fits the device width, scales images down to the screen and sets body margins and
 * text style. It then loads the page as HTML, and does nothing when the content is empty. lazyLoad
 * does nothing, and clicks go only to the analytics helper.
 */
package com.drabetro.imsilkroad.ui.consult.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseFragment;
import com.drabetro.imsilkroad.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ReporterAdviseFragment extends BaseFragment {

    @BindView(R.id.webView)
    WebView webView;
    private String content;


    private String wrapHtml(String source) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}body{margin:0 15px;font-size: 17px;color: #1A1B1D;line-height: 30px;}</style></head><body>" + source + "</body></html>";
    }

    public static ReporterAdviseFragment newInstance(String content) {
        ReporterAdviseFragment fragment = new ReporterAdviseFragment();
        // The content is kept in a plain field, not in fragment arguments.
        fragment.content = content;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reporter_advise;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView(View view) {
        if (!StringUtils.isEmpty(content)) {
            String html = wrapHtml(content);
            // Loads with no base URL and no history URL. The same arguments then go to the
            // analytics helper.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
