/*
 * Binds SignUpActivity's views and click handlers to a given root view, and unbind reverses this.
 * The constructor fills the activity's view fields from the source view and routes clicks on
 * ivLeft and ivShare to the activity's onClick through debouncing listeners. The two clicked views
 * are kept so unbind can drop their listeners after nulling the activity's fields.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.ScrollWebView;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;

public class SignUpActivity_ViewBinding implements Unbinder {
    private SignUpActivity target;

    /**
     * The clicked views are held only so unbind can remove their listeners.
     */
    private View view2131230992;
    private View view2131231011;

    public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
        this.target = target;

        View view;
        target.loadingView = Utils.c(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
        target.rlTop = Utils.c(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = Utils.a(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        view2131230992 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtTitle = Utils.c(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.webView = Utils.c(source, R.id.webView, "field 'webView'", ScrollWebView.class);
        // ivShare is bound only for clicks; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
        view2131231011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SignUpActivity target = this.target;
        // A second unbind throws; target is nulled right after the check so the next call fails
        // it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled fields are what the activity's null checks on loadingView and txtTitle detect
        // once bindings are gone.
        target.loadingView = null;
        target.rlTop = null;
        target.ivLeft = null;
        target.txtTitle = null;
        target.webView = null;

        view2131230992.setOnClickListener(null);
        view2131230992 = null;
        view2131231011.setOnClickListener(null);
        view2131231011 = null;
    }
}
