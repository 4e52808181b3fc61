/*
 * Connects MyContributeDetailActivity's eleven annotated view fields and its click handler to the
 * layout. The constructor fills each field from source. It attaches listeners to iv_right, iv_back
 * and ll_reason that all call target.onClick, which branches on the clicked view's id. unbind
 * clears every field and removes the three listeners.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.flyco.roundview.RoundTextView;

public class MyContributeDetailActivity_ViewBinding implements Unbinder {
    private MyContributeDetailActivity target;

    private View view2131231011;
    private View view2131230992;
    private View view2131231106;

    public MyContributeDetailActivity_ViewBinding(final MyContributeDetailActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        // iv_right is both a field and a click target, so the view found once is reused: it is
        // cast into ivRight and also gets the listener.
        view = Utils.b(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
        target.ivRight = Utils.a(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // Kept so unbind can remove the listener later; the same holds for the two view references
        // stored below.
        view2131231011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.loadingView = Utils.c(source, R.id.loading_view, "field 'loadingView'", XLoadingView.class);
        target.txtStatus = Utils.c(source, R.id.txt_status, "field 'txtStatus'", RoundTextView.class);
        target.txtReason = Utils.c(source, R.id.txt_reason, "field 'txtReason'", TextView.class);
        target.ivArrow = Utils.c(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.txtArticleTitle = Utils.c(source, R.id.txt_article_title, "field 'txtArticleTitle'", TextView.class);
        target.txtDesc = Utils.c(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
        target.txtAuthor = Utils.c(source, R.id.txt_author, "field 'txtAuthor'", TextView.class);
        target.txtTag = Utils.c(source, R.id.txt_tag, "field 'txtTag'", TextView.class);
        target.webView = Utils.c(source, R.id.webView, "field 'webView'", WebView.class);
        // iv_back and ll_reason only trigger onClick and have no matching field in the activity.
        view = Utils.b(source, R.id.iv_back, "method 'onClick'");
        view2131230992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.b(source, R.id.ll_reason, "method 'onClick'");
        view2131231106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MyContributeDetailActivity target = this.target;
        // A second unbind throws because target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that reads these fields gets null, so views must not be
        // used past unbind.
        target.txtTitle = null;
        target.ivRight = null;
        target.loadingView = null;
        target.txtStatus = null;
        target.txtReason = null;
        target.ivArrow = null;
        target.txtArticleTitle = null;
        target.txtDesc = null;
        target.txtAuthor = null;
        target.txtTag = null;
        target.webView = null;

        // Each stored view loses its listener and then its reference, so neither one keeps the
        // activity reachable.
        view2131231011.setOnClickListener(null);
        view2131231011 = null;
        view2131230992.setOnClickListener(null);
        view2131230992 = null;
        view2131231106.setOnClickListener(null);
        view2131231106 = null;
    }
}
