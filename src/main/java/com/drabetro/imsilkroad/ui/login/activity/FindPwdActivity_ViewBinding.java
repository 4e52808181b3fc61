/*
 * Binds FindPwdActivity's views to its fields and sends clicks from four views to its onClick. The
 * constructor fills ten fields, and two of the looked-up views also get listeners. Two more views,
 * back and next, are bound for clicks only. unbind can run only once: it nulls every field it set
 * and removes all four listeners.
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

public class FindPwdActivity_ViewBinding implements Unbinder {
    private FindPwdActivity target;
    /**
     * These are the views that got click listeners, kept so unbind can remove those listeners.
     */
    private View txtPhoneCodeView;
    private View txtEmailCodeView;
    private View backView;
    private View nextView;

    public FindPwdActivity_ViewBinding(FindPwdActivity target, View source) {
        this.target = target;

        // These lookups fill fields only. The description string names the field for the library's
        // message when the view is missing.
        target.txtTitle = Utils.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.tabLayout = Utils.c(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        target.llPhoneRegister = Utils.c(source, R.id.ll_phone_register, "field 'llPhoneRegister'", LinearLayout.class);
        target.etPhone = Utils.c(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPhoneCode = Utils.c(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
        // txt_phone_code both fills a field and gets a listener, so the one view found here serves
        // both purposes.
        View view = Utils.findRequiredView(source, R.id.txt_phone_code, "field 'txtPhoneCode' and method 'onClick'");
        target.txtPhoneCode = Utils.a(view, R.id.txt_phone_code, "field 'txtPhoneCode'", TextView.class);
        txtPhoneCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llEmailRegister = Utils.c(source, R.id.ll_email_register, "field 'llEmailRegister'", LinearLayout.class);
        target.etEmail = Utils.c(source, R.id.et_email, "field 'etEmail'", EditText.class);
        // The view with id et_code fills the etEmailCode field.
        target.etEmailCode = Utils.c(source, R.id.et_code, "field 'etEmailCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_email_code, "field 'txtEmailCode' and method 'onClick'");
        target.txtEmailCode = Utils.a(view, R.id.txt_email_code, "field 'txtEmailCode'", TextView.class);
        txtEmailCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // back and next only feed onClick, which tells them apart by their ids.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FindPwdActivity target = this.target;
        // target is cleared first, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling tabLayout here is what makes CodeCountDownTimer skip any tick or finish that
        // runs after unbinding.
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

        // Listeners are removed before the view fields are dropped, so the views stop calling
        // onClick on this activity.
        txtPhoneCodeView.setOnClickListener(null);
        txtPhoneCodeView = null;
        txtEmailCodeView.setOnClickListener(null);
        txtEmailCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
