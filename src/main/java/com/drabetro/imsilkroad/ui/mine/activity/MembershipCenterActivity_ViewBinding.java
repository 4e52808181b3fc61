/*
 * ButterKnife view binding for MembershipCenterActivity. The constructor looks up each required
 * view in the inflated layout, assigns it to the activity's fields, and attaches debounced click
 * listeners that all forward to the activity's single onClick. unbind reverses this by clearing
 * the fields and detaching the three listeners, so it may run only once per binding; a second call
 * throws. The three clickable views are kept here because iv_fate has no activity field, and
 * unbind must still reach each view to remove its listener.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class MembershipCenterActivity_ViewBinding implements Unbinder {
    private MembershipCenterActivity activity;
    private View ivLeftView;
    private View bottomTextView;
    private View onClickView;

    /**
     * A missing id or a view of the wrong class makes the findRequired and cast helpers throw, and
     * the quoted description names the field or method in that error.
     */
    public MembershipCenterActivity_ViewBinding(final MembershipCenterActivity target, View source) {
        this.activity = target;
        target.cardDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_card_detail_membership_center, "field 'cardDetailRecyclerView'", RecyclerView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'titleLayout'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_membership_center, "field 'viewPager'", ViewPager.class);
        target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.layout_viewpager_indicator_membership_center, "field 'indicatorLayout'", LinearLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout_membership_center, "field 'mAppBarLayout'", AppBarLayout.class);
        // iv_left is both a field and a click target, so it is found once as a plain View, kept
        // for unbind, and then cast for the field.
        View view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onClick'");
        target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        this.ivLeftView = view;
        // Clicks pass through ButterKnife's debouncing wrapper, so rapid repeat taps do not all
        // reach onClick; the activity chooses what to do by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout_membership_center, "field 'bottom_layout'", RelativeLayout.class);
        View view2 =  Utils.findRequiredView(source, R.id.bottom_text_view_membership_center, "field 'bottom_text_view' and method 'onClick'");
        target.bottom_text_view = Utils.castView(view2, R.id.bottom_text_view_membership_center, "field 'bottom_text_view'", TextView.class);
        this.bottomTextView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.xlv_common, "field 'loadingView'", RelativeLayout.class);
        target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
        // iv_fate is bound only for its click; the activity has no field for it, so this reference
        // is the only handle unbind has to detach the listener.
        View view3 = Utils.findRequiredView(source, R.id.iv_fate, "method 'onClick'");
        this.onClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MembershipCenterActivity target = this.activity;
        // A null target means unbind already ran, since the first call clears it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.cardDetailRecyclerView = null;
            target.titleLayout = null;
            target.viewPager = null;
            target.indicatorLayout = null;
            target.mAppBarLayout = null;
            target.iv_left = null;
            target.txt_title = null;
            target.bottom_layout = null;
            target.bottom_text_view = null;
            target.loadingView = null;
            target.no_data_layout = null;
            this.ivLeftView.setOnClickListener(null);
            this.ivLeftView = null;
            this.bottomTextView.setOnClickListener(null);
            this.bottomTextView = null;
            this.onClickView.setOnClickListener(null);
            this.onClickView = null;
        }
    }
}
