/*
 * Shows a profile page for the profile named by the "spaceid" intent extra: a collapsing header
 * with avatar, name and tags, a follow button, a consult button, and two tabs for viewpoints and a
 * brief. initView must run before initListener, because it reads spaceId and creates paramsMap,
 * which initListener uses to send the first "personal" request for page 1. onListLoaded builds the
 * header and tabs only while page is 1, and passes viewpoints on for every page. Refresh resets
 * page to 1, while load-more reuses the current page. showNotice flips the follow state that
 * onListLoaded sets up.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpActivity;
import com.drabetro.imsilkroad.ui.consult.bean.ReporterBean;
import com.drabetro.imsilkroad.ui.consult.bean.ViewPointBean;
import com.drabetro.imsilkroad.ui.consult.fragment.ReporterBriefFragment;
import com.drabetro.imsilkroad.ui.consult.fragment.ReporterViewpointFragment;
import com.drabetro.imsilkroad.ui.presenter.core.ListPresenter;
import com.drabetro.imsilkroad.ui.view.core.ListView;
import com.drabetro.imsilkroad.ui.information.adapter.MyPagerAdapter;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.NetworkUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrganizationDetailActivity extends BaseMvpActivity<ListPresenter> implements ListView {

	@BindView(R.id.loadingView)
	XLoadingView loadingView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.appBarLayout)
	AppBarLayout mAppBarLayout;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.collapsingToolbarLayout)
	CollapsingToolbarLayout collapsingToolbarLayout;
	@BindView(R.id.iv_left)
	ImageView ivLeft;
	@BindView(R.id.txt_title)
	TextView txtTitle;
	@BindView(R.id.ivAvater)
	SimpleDraweeView ivAvater;
	@BindView(R.id.txt_name)
	TextView txtName;
	@BindView(R.id.iv_tags)
	ImageView ivTags;
	@BindView(R.id.txt_tags)
	TextView txtTags;
	@BindView(R.id.tab_layout)
	SlidingTabLayout tabLayout;
	@BindView(R.id.viewPager)
	ViewPager viewPager;
	@BindView(R.id.txt_isAttention)
	RoundTextView txtIsAttention;
	/**
	 * Whether the profile is followed: set from the response's "hint" field on page 1, flipped by
	 * showNotice, and read by onClick to choose between the follow and unfollow requests.
	 */
	private boolean isAttention;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;

	private ImmersionBar statusBar;
	/**
	 * Profile id from the launching intent, sent as "spaceid" in both the list request and the
	 * follow requests.
	 */
	private String spaceId;
	/**
	 * Shared parameters for every list call; only "page" changes between calls.
	 */
	private Map<String, String> paramsMap;
	private String[] titles;
	private ArrayList<Fragment> fragments = new ArrayList<>();
	private MyPagerAdapter pagerAdapter;
	/**
	 * Next page to request. It starts at 1 and rises by one only when a response has a non-empty
	 * content array, so an empty reply leaves it unchanged and the next load-more asks for the
	 * same page again.
	 */
	private int page = 1;
	/**
	 * Both are copied from the loaded profile: affiliation is sent as "typeid" in follow requests,
	 * and description feeds the brief tab.
	 */
	private String affiliation, description;
	/**
	 * Profile parsed on page 1 and handed to the consult form when that button is clicked.
	 */
	private ReporterBean reporter;
	/**
	 * Holds the last non-empty page of viewpoints, replaced rather than extended on each such
	 * response; exposed through getViewPoints.
	 */
	private List<ViewPointBean> viewPoints;

	@Override
	protected void initParams(Bundle bundle) {
		setContentView(R.layout.activity_reporter_detail);
	}

	@Override
	protected void initListener() {
		// Relies on initView having created paramsMap and read spaceId; page is still 1 here, so
		// this first request loads the header.
		paramsMap.put("spaceid", spaceId);
		paramsMap.put("page", String.valueOf(page));
		presenter.submitList(activity, "personal", paramsMap, false);
	}

	@Override
	protected void initView() {
		// Makes the status bar transparent with light text and registers the toolbar with it. init
		// applies the settings, and the offset listener applies them again as the header scrolls.
		statusBar = ImmersionBar.with(this);
		statusBar.fitsSystemWindows(false);
		statusBar.transparentStatusBar();
		statusBar.titleBar(toolbar);
		statusBar.statusBarDarkFont(false, 0);
		statusBar.init();
		spaceId = getIntent().getStringExtra("spaceid");
		paramsMap = new ArrayMap<>();
		viewPoints = new ArrayList<>();
		// The empty state stays up until onListLoaded switches to content.
		loadingView.showEmpty();
		// The stored "theme_color" preference must hold a colour string that Color.parseColor
		// accepts, or this call throws.
		tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));
		txtTitle.setVisibility(View.GONE);
		// Gives the avatar an oval outline that covers its full bounds; the outline provider API
		// exists only from API 21, so older devices skip this step.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			ivAvater.setOutlineProvider(new ViewOutlineProvider() {
				@Override
				public void getOutline(View view, Outline outline) {
					outline.setOval(0, 0, view.getWidth(), view.getHeight());
				}
			});
		}
		setupListeners();
	}

	private void setupListeners() {
		mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
				// Once the collapse reaches 267 pixels, the scrim turns white and the dark back
				// icon replaces the white one; the status-bar font is left as it was last set.
				if (Math.abs(i) >= 267) {
					collapsingToolbarLayout.setContentScrimResource(R.color.white_drabetro);
					ivLeft.setImageResource(R.mipmap.icon_back);
				} else {
					// Between 66 and 266 pixels of collapse the status-bar text turns dark, and at
					// 65 or less it turns light; init must follow each change for it to apply.
					if (Math.abs(i) > 65) {
						statusBar.statusBarDarkFont(true, 0f);
						statusBar.init();
					} else {
						statusBar.statusBarDarkFont(false, 0f);
						statusBar.init();
					}
					collapsingToolbarLayout.setContentScrimResource(R.color.grey_f4f4f4);
					ivLeft.setImageResource(R.mipmap.icon_back_white);
				}
				// A non-positive offset shows the title; a positive one hides it.
				if (i <= 0) {
					txtTitle.setVisibility(View.VISIBLE);
				} else {
					txtTitle.setVisibility(View.GONE);
				}
				// Title text and toolbar background both take the share of the scroll range used:
				// with a range of 300, an offset of -150 gives 0.5 and -300 gives 1. Multiplying
				// by 1.0f avoids integer division, which would give 0.
				txtTitle.setTextColor(ColorUtils.getColorWithAlpha(ContextCompat.getColor(activity, R.color.black_general),
						Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange()));
				toolbar.setBackgroundColor(ColorUtils.getColorWithAlpha(ContextCompat.getColor(activity, R.color.white_drabetro),
						Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange()));
			}
		});

		// Only page 0, the viewpoints list, may pull to refresh or load more; the brief page turns
		// both off.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				if (i == 0) {
					refreshLayout.setEnableRefresh(true);
					refreshLayout.setEnableLoadMore(true);
				} else {
					refreshLayout.setEnableRefresh(false);
					refreshLayout.setEnableLoadMore(false);
				}
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
		// Tab taps apply the same rule to the index passed to b, so the refresh state matches the
		// page whether it was reached by swipe or by tap.
		tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void b(int i) {
				if (i == 0) {
					refreshLayout.setEnableRefresh(true);
					refreshLayout.setEnableLoadMore(true);
				} else {
					refreshLayout.setEnableRefresh(false);
					refreshLayout.setEnableLoadMore(false);
				}
			}

			@Override
			public void a(int i) {

			}
		});
		// Going back to page 1 makes onListLoaded rebuild the header, follow state and tabs from
		// fresh data.
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout layout) {
				page = 1;
				paramsMap.put("page", String.valueOf(page));
				presenter.submitList(activity, "personal", paramsMap, false);
			}
		});
		// Sends the current page as it is, because onListLoaded has already advanced it after the
		// last non-empty reply.
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout layout) {
				paramsMap.put("page", String.valueOf(page));
				presenter.submitList(activity, "personal", paramsMap, false);
			}
		});
	}

	@Override
	protected void initPresenter() {
		presenter = new ListPresenter();
	}

	/**
	 * Returns the last parsed viewpoints, or the empty list made in initView if none have arrived.
	 */
	public List<ViewPointBean> getViewPoints() {
		return viewPoints;
	}

	/**
	 * Also ends any running refresh or load-more animation; the null check guards against
	 * refreshLayout not being bound.
	 */
	@Override
	public void showLoading() {
		super.showLoading();
		if (refreshLayout != null) {
			refreshLayout.finishRefresh();
			refreshLayout.finishLoadMore();
		}
	}

	@Override
	@OnClick({R.id.iv_left, R.id.txt_isAttention, R.id.consult})
	@SensorsDataInstrumented
	public void onClick(View v) {
		// isAttention is not changed here, only read to choose unfollow or follow; showNotice
		// flips it. The typeid comes from the affiliation stored on the page-1 load.
		switch (v.getId()) {
			case R.id.iv_left:
				finish();
				break;
			case R.id.txt_isAttention:
				Map<String, String> params = new HashMap<>();
				params.put("spaceid", spaceId);
				params.put("typeid", affiliation);
				if (isAttention) {
					presenter.fetchList(activity, "cancelcollectcpace", params, false);
				} else {
					presenter.fetchList(activity, "addcollectspace", params, false);
				}
				break;
			case R.id.consult:
				//发需求信息
				intent = new Intent(activity, PostConsultFormActivity.class);
				// The form reads this back with getSerializableExtra("reporterBean") to fill its
				// header and its spaceid.
				intent.putExtra("reporterBean", reporter);
				startActivity(intent);
				break;
			default:
				break;
		}
		// Runs after every branch, default included, so each click is reported to the analytics
		// helper.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onListLoaded(String result) {
		// If parsing throws a JSONException, the content view is still shown, so the screen does
		// not stay in the empty state.
		try {
			JSONObject jsonObject = new JSONObject(result);
			// Header, follow state and tabs are built only on page 1, meaning the first load or a
			// refresh; later pages only pass on viewpoints.
			if (page == 1) {
				reporter = JsonUtils.fromJson(jsonObject.optString("space"), ReporterBean.class);
				txtTitle.setText(reporter.getName());
				// The avatar URL is loaded when NetworkUtils.isWifiConnected is true or the
				// "iswifi" preference is empty; otherwise a bundled placeholder image is shown.
				if (NetworkUtils.isWifiConnected(activity) || StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
					ivAvater.setImageURI(Uri.parse(reporter.getPhoto()));
				} else {
					ivAvater.setActualImageResource(R.mipmap.load5);
				}
				txtName.setText(reporter.getName());
				// Type 2 shows the text tags and hides the tag icon; any other type shows the icon
				// instead.
				if (reporter.getTypeid() == 2) {
					//专家
					txtTags.setText(reporter.getTags());
					txtTags.setVisibility(View.VISIBLE);
					ivTags.setVisibility(View.GONE);
				} else {
					txtTags.setVisibility(View.GONE);
					ivTags.setVisibility(View.VISIBLE);
				}
				//是否关注
				affiliation = reporter.getAffiliation();
				// A missing or empty "hint" marks the profile as not followed and styles the
				// button as a follow action; any other value marks it as followed. showNotice
				// reuses these same two stylings.
				if (StringUtils.isEmpty(jsonObject.optString("hint"))) {
					isAttention = false;
					txtIsAttention.getDelegate().f(ContextCompat.getColor(activity, R.color.blue_drabetro));
					txtIsAttention.getDelegate().j(ContextCompat.getColor(activity, R.color.blue_drabetro));
					txtIsAttention.setText("+  关注");
					txtIsAttention.setTextColor(ContextCompat.getColor(activity, R.color.white_drabetro));
				} else {
					isAttention = true;
					txtIsAttention.getDelegate().f(ContextCompat.getColor(activity, R.color.white_drabetro));
					txtIsAttention.getDelegate().j(ContextCompat.getColor(activity, R.color.grey_lucency));
					txtIsAttention.setText("已关注");
					txtIsAttention.setTextColor(ContextCompat.getColor(activity, R.color.grey_lucency));
				}
				description = reporter.getDescription();
				// The tab titles use the same type-2 test as the tags: expert labels for type 2,
				// organisation labels otherwise.
				if (reporter.getTypeid() == 2) {
					titles = new String[]{"专家观点", "专家简介"};
				} else {
					titles = new String[]{"机构观点", "机构简介"};
				}
				// Clearing first stops a refresh from stacking duplicate fragments. The viewpoint
				// fragment goes first so that its index 0 matches the refresh rule in
				// setupListeners.
				fragments.clear();
				fragments.add(ReporterViewpointFragment.newInstance(2));
				fragments.add(ReporterBriefFragment.newInstance(description));
				pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
				viewPager.setAdapter(pagerAdapter);
				tabLayout.setViewPager(viewPager, titles);
				llBottom.setVisibility(View.VISIBLE);
			}
			loadingView.showContent();
			//观点
			if (jsonObject.has("content") && !"null".equals(jsonObject.optString("content"))) {
				if (jsonObject.optJSONArray("content").length() > 0) {
					List<ViewPointBean> list = JsonUtils.fromJsonArray(jsonObject.optString("content"), ViewPointBean.class);
					viewPoints = list;
					// Items go to the adapter's primaryFragment; page == 1 is evaluated before
					// page is advanced below, so it marks a first page.
					Fragment fragment = pagerAdapter.primaryFragment;
					if (fragment != null) {
						ReporterViewpointFragment fragment1 = (ReporterViewpointFragment) fragment;
						fragment1.updateData(page == 1, list);
					}
					page++;
				}
			}
		} catch (JSONException e) {
			loadingView.showContent();
			e.printStackTrace();
		}
	}

	@Override
	public void showNotice(String result) {
		// Ignores the result text and flips the follow state. A followed profile becomes
		// unfollowed with the follow styling; otherwise it becomes followed with the grey styling,
		// matching the branches in onListLoaded.
		if (isAttention) {
			showMessage("取消关注");
			isAttention = false;
			txtIsAttention.getDelegate().f(ContextCompat.getColor(activity, R.color.blue_drabetro));
			txtIsAttention.getDelegate().j(ContextCompat.getColor(activity, R.color.blue_drabetro));
			txtIsAttention.setText("+  关注");
			txtIsAttention.setTextColor(ContextCompat.getColor(activity, R.color.white_drabetro));
		} else {
			showMessage("关注成功");
			isAttention = true;
			txtIsAttention.getDelegate().f(ContextCompat.getColor(activity, R.color.white_drabetro));
			txtIsAttention.getDelegate().j(ContextCompat.getColor(activity, R.color.grey_lucency));
			txtIsAttention.setText("已关注");
			txtIsAttention.setTextColor(ContextCompat.getColor(activity, R.color.grey_lucency));
		}
	}
}
