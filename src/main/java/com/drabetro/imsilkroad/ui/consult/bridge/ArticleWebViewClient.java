/*
 * After every page load, it injects a script that sets click handlers on the img elements present
 * at that moment, so images added later get no handler.
 */
package com.drabetro.imsilkroad.ui.consult.bridge;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drabetro.imsilkroad.util.UrlRouter;

public class ArticleWebViewClient extends WebViewClient {

    private Activity activity;

    public ArticleWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // 图片点击交给 ImageJsBridge（"imagelistener"）打开大图
        view.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window.imagelistener.openImage(this.src);}}})()");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL itself; every navigation goes to
        // UrlRouter.route instead.
        UrlRouter.route(activity, url);
        return true;
    }
}
