/*
 * Connects RegisterActivity to its inflated layout. The constructor looks up each view by id,
 * stores it in the matching activity field, and sends clicks on the two code buttons, the back
 * image and the verify button to the activity's onClick. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may run only once.
 */
package com.drabetro.imsilkroad.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.flyco.tablayout.CommonTabLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;
    /**
     * These four fields keep the views that got a click listener, so unbind can remove each one.
     */
    private View view2131231586;
    private View view2131231533;
    private View view2131230992;
    private View view2131231573;

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // A required lookup throws IllegalStateException naming the field when source lacks that
        // id, so a layout missing one of these views fails here rather than later with a null.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        target.llPhoneRegister = Utils.findRequiredViewAsType(source, R.id.ll_phone_register, "field 'llPhoneRegister'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
        // txtPhoneCode is both a field and a click source, so it is found once as a plain View,
        // kept for unbind, then cast to TextView.
        view2131231586 = Utils.findRequiredView(source, R.id.txt_phone_code, "field 'txtPhoneCode' and method 'onClick'");
        target.txtPhoneCode = Utils.castView(view2131231586, R.id.txt_phone_code, "field 'txtPhoneCode'", TextView.class);
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it
        // after the first, so a double tap sends only one request.
        view2131231586.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llEmailRegister = Utils.findRequiredViewAsType(source, R.id.ll_email_register, "field 'llEmailRegister'", LinearLayout.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etEmailCode = Utils.findRequiredViewAsType(source, R.id.et_email_code, "field 'etEmailCode'", EditText.class);
        view2131231533 = Utils.findRequiredView(source, R.id.txt_email_code, "field 'txtEmailCode' and method 'onClick'");
        target.txtEmailCode = Utils.castView(view2131231533, R.id.txt_email_code, "field 'txtEmailCode'", TextView.class);
        view2131231533.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back image and the verify button have no activity field; only their listener is
        // bound.
        view2131230992 = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view2131230992.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131231573 = Utils.findRequiredView(source, R.id.txt_verify, "method 'onClick'");
        view2131231573.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what makes the activity's own null checks, such as the tabLayout
        // check in CodeCountDownTimer, skip work after unbind.
        target.txtTitle = null;
        target.tabLayout = null;
        target.llPhoneRegister = null;
        target.etPhone = null;
        target.etPhoneCode = null;
        target.txtPhoneCode = null;
        target.llEmailRegister = null;
        target.etEmail = null;
        target.etEmailCode = null;
        target.txtEmailCode = null;

        // Each anonymous listener captures target, so detaching it stops a view that is still
        // referenced elsewhere from holding on to the activity.
        view2131231586.setOnClickListener(null);
        view2131231586 = null;
        view2131231533.setOnClickListener(null);
        view2131231533 = null;
        view2131230992.setOnClickListener(null);
        view2131230992 = null;
        view2131231573.setOnClickListener(null);
        view2131231573 = null;
    }
}
