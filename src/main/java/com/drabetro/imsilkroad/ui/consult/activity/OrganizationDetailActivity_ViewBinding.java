/*
 * Binds the activity's views and click handlers through ButterKnife. The constructor looks up each
 * required view in source, casts it to the field's type and stores it on target, then wires three
 * views to target.onClick through debouncing listeners. unbind undoes this: it nulls every bound
 * field, removes the three listeners and clears target, so a second call throws. Every lookup is
 * required, so source must already hold the full layout when the constructor runs.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrganizationDetailActivity_ViewBinding implements Unbinder {
	/**
	 * The bound activity; it becomes null after unbind, which is how a repeated unbind is
	 * detected.
	 */
	private OrganizationDetailActivity target;

	/**
	 * Views given click listeners, kept only so unbind can detach them; the consult view has no
	 * field on the activity, so this is its only reference.
	 */
	private View view2131230992;
	private View view2131231546;
	private View view2131231076;

	public OrganizationDetailActivity_ViewBinding(final OrganizationDetailActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup fails with an exception that names the field when the id is missing
		// from source or the view has another type.
		target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
		// The back icon is both a field and a click target, so it is found once, cast to the field
		// type and then given a listener.
		view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
		target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
		view2131230992 = view;
		// The debouncing listener forwards to onClick, which switches on the view id to pick the
		// action.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
		target.ivAvater = Utils.findRequiredViewAsType(source, R.id.ivAvater, "field 'ivAvater'", SimpleDraweeView.class);
		target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
		target.txtTags = Utils.findRequiredViewAsType(source, R.id.txt_tags, "field 'txtTags'", TextView.class);
		target.ivTags = Utils.findRequiredViewAsType(source, R.id.iv_tags, "field 'ivTags'", ImageView.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
		view = Utils.findRequiredView(source, R.id.txt_isAttention, "field 'txtIsAttention' and method 'onClick'");
		target.txtIsAttention = Utils.castView(view, R.id.txt_isAttention, "field 'txtIsAttention'", RoundTextView.class);
		view2131231546 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
		// This view is only a click target: no field is assigned, just the listener.
		view = Utils.findRequiredView(source, R.id.consult, "method 'onClick'");
		view2131231076 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		OrganizationDetailActivity target = this.target;
		// Reads and clears target first, so a second unbind throws instead of touching fields that
		// are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.loadingView = null;
		target.refreshLayout = null;
		target.mAppBarLayout = null;
		target.toolbar = null;
		target.collapsingToolbarLayout = null;
		target.ivLeft = null;
		target.txtTitle = null;
		target.ivAvater = null;
		target.txtName = null;
		target.txtTags = null;
		target.ivTags = null;
		target.tabLayout = null;
		target.viewPager = null;
		target.txtIsAttention = null;
		target.llBottom = null;

		// Removing the listeners stops these views from calling into the activity after unbinding.
		view2131230992.setOnClickListener(null);
		view2131230992 = null;
		view2131231546.setOnClickListener(null);
		view2131231546 = null;
		view2131231076.setOnClickListener(null);
		view2131231076 = null;
	}
}
