/*
 * Binds CardCenterActivity's view fields to views found in the source tree and sends taps on the
 * left icon and the pay button to the activity's onClick. The constructor fills every field at
 * once and fails if any required view is missing or has the wrong type. unbind() undoes this by
 * clearing each field and detaching the two click listeners, which are kept in fields only for
 * that step; a second unbind() throws.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class CardCenterActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() clears it and uses the null value to detect a second call.
     */
    private CardCenterActivity target;
    /**
     * Kept only so unbind() can detach the listener set on the left icon.
     */
    private View view2131230992;
    /**
     * Kept only so unbind() can detach the listener set on the pay button.
     */
    private View view2131231580;

    public CardCenterActivity_ViewBinding(CardCenterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted text names the field in that error message.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        // This view serves as both a field and a click source, so it is found untyped, then cast,
        // and the untyped reference is kept for unbind().
        View view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        view2131230992 = view;
        // DebouncingOnClickListener drops taps that arrive before it re-enables itself, so a rapid
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.txtCardLabel = Utils.findRequiredViewAsType(source, R.id.txt_card_label, "field 'txtCardLabel'", TextView.class);
        target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rvMoney'", RecyclerView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // Same lookup, cast and listener pattern as the left icon, here for the pay button.
        view = Utils.findRequiredView(source, R.id.txt_pay_btn, "field 'txtPayBtn' and method 'onClick'");
        target.txtPayBtn = Utils.castView(view, R.id.txt_pay_btn, "field 'txtPayBtn'", TextView.class);
        view2131231580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.rlVipCustom = Utils.findRequiredViewAsType(source, R.id.rl_vip_custom, "field 'rlVipCustom'", RelativeLayout.class);
        target.llContactUs = Utils.findRequiredViewAsType(source, R.id.ll_contact_us, "field 'llContactUs'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CardCenterActivity target = this.target;
        // Reading target into a local and nulling the field first makes a repeated unbind() fail
        // fast with IllegalStateException instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBarLayout = null;
        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.ivLeft = null;
        target.txtTitle = null;
        target.viewPager = null;
        target.txtCardLabel = null;
        target.llDot = null;
        target.llMoney = null;
        target.rvMoney = null;
        target.rv = null;
        target.txtPayBtn = null;
        target.llBottom = null;
        target.rlVipCustom = null;
        target.llContactUs = null;

        // Removing the listeners stops these views from holding anonymous classes that reference
        // the activity.
        view2131230992.setOnClickListener(null);
        view2131230992 = null;
        view2131231580.setOnClickListener(null);
        view2131231580 = null;
    }
}
