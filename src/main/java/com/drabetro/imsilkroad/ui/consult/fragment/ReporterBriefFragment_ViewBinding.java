/*
 * Sets ReporterBriefFragment's webView from b_2.c with the source view and the webView id. unbind
 * clears the stored fragment and the field, and a repeated call throws IllegalStateException.
 */
package com.drabetro.imsilkroad.ui.consult.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.drabetro.imsilkroad.R;

public class ReporterBriefFragment_ViewBinding implements Unbinder {
    private ReporterBriefFragment target;

    public ReporterBriefFragment_ViewBinding(ReporterBriefFragment target, View source) {
        this.target = target;

        target.webView = b_2.c(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        ReporterBriefFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
