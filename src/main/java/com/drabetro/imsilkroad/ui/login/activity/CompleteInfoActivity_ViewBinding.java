/*
 * Binds CompleteInfoActivity's layout views to its fields and sends their clicks to its onClick,
 * then undoes that binding in unbind. The constructor looks up each view in source and assigns
 * eight activity fields. It also sets a debouncing click listener on eight views and keeps each of
 * those views in a field of its own. unbind can run only once after construction: it nulls the
 * activity's fields and removes every listener it set.
 */
package com.drabetro.imsilkroad.ui.login.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.CircleImageView;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private CompleteInfoActivity target;
    /**
     * Each View field below holds a view that got a click listener. It is kept only so unbind can
     * remove that listener.
     */
    private View txtRightView;
    private View ivAvaterView;
    private View rlCountryView;
    private View backView;
    private View firstButtonView;
    private View secondButtonView;
    private View thirdButtonView;
    private View fourthButtonView;

    public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target, View source) {
        this.target = target;

        // The description string passed with each lookup names the field or method it serves. The
        // library uses it in its message when the view is missing from the layout.
        target.txtTitle = Utils.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onClick'");
        target.txtRight = Utils.a(view, R.id.txt_right, "field 'txtRight'", TextView.class);
        txtRightView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every
        // listener in this constructor forwards to the same target.onClick, so onClick must tell
        // views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_avater, "field 'ivAvater' and method 'onClick'");
        target.ivAvater = Utils.a(view, R.id.iv_avater, "field 'ivAvater'", CircleImageView.class);
        ivAvaterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtName = Utils.c(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtCompany = Utils.c(source, R.id.txt_company, "field 'txtCompany'", TextView.class);
        target.txtSex = Utils.c(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
        target.txtCountry = Utils.c(source, R.id.txt_country, "field 'txtCountry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_country, "field 'rlCountry' and method 'onClick'");
        target.rlCountry = Utils.a(view, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
        rlCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view is bound for its click only. No activity field receives it.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The next four views are looked up by raw numeric ids instead of R constants. Like the
        // view above, they are bound only for clicks.
        view = Utils.findRequiredView(source, 2131231512, "method 'onClick'");
        firstButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231099, "method 'onClick'");
        secondButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231075, "method 'onClick'");
        thirdButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131231276, "method 'onClick'");
        fourthButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CompleteInfoActivity target = this.target;
        // target is cleared before anything else, so any later call fails here instead of working
        // on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views, so they are not used
        // after unbinding.
        target.txtTitle = null;
        target.txtRight = null;
        target.ivAvater = null;
        target.txtName = null;
        target.txtCompany = null;
        target.txtSex = null;
        target.txtCountry = null;
        target.rlCountry = null;

        // Removing each listener stops the views from calling onClick on the detached activity.
        // Each view field is then nulled.
        txtRightView.setOnClickListener(null);
        txtRightView = null;
        ivAvaterView.setOnClickListener(null);
        ivAvaterView = null;
        rlCountryView.setOnClickListener(null);
        rlCountryView = null;
        backView.setOnClickListener(null);
        backView = null;
        firstButtonView.setOnClickListener(null);
        firstButtonView = null;
        secondButtonView.setOnClickListener(null);
        secondButtonView = null;
        thirdButtonView.setOnClickListener(null);
        thirdButtonView = null;
        fourthButtonView.setOnClickListener(null);
        fourthButtonView = null;
    }
}
