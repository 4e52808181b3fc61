/*
 * Shows one reporter's profile: a collapsing header with avatar, name, tags and a follow button,
 * and three tabs for viewpoints, investment advice and a personal bio. The viewpoint list supports
 * pull-to-refresh and paging. initView reads the spaceid extra and creates params, and
 * initListener then fills params to request page 1 through ListPresenter under "personal". Every
 * response goes to showData. On page 1 it builds the header and tab fragments; on any page with
 * content it hands the viewpoints to the first fragment and advances page. Follow taps go out
 * through fetchList, and showNotice toggles isFollowed and restyles the button.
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
import com.drabetro.imsilkroad.ui.presenter.core.ListPresenter;
import com.drabetro.imsilkroad.ui.view.core.ListView;
import com.drabetro.imsilkroad.ui.consult.bean.ReporterBean;
import com.drabetro.imsilkroad.ui.consult.bean.ViewPointBean;
import com.drabetro.imsilkroad.ui.consult.fragment.ReporterAdviseFragment;
import com.drabetro.imsilkroad.ui.consult.fragment.ReporterBriefFragment;
import com.drabetro.imsilkroad.ui.consult.fragment.ReporterViewpointFragment;
import com.drabetro.imsilkroad.ui.information.adapter.MyPagerAdapter;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.NetworkUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.e.a_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReporterDetailActivity extends BaseMvpActivity<ListPresenter> implements ListView {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_avater)
    SimpleDraweeView ivAvater;
    @BindView(R.id.txt_is_attention)
    RoundTextView txtIsAttention;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_tags)
    TextView txtTags;
    @BindView(R.id.appbarlayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.loadingView)
    XLoadingView loadingView;

    /**
     * Kept as a field so the app-bar offset listener can switch the status-bar text colour while
     * scrolling.
     */
    private ImmersionBar statusBarConfig;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;
    /**
     * Order matches the fragments added in showData: viewpoints, advice, bio.
     */
    private final String[] tabTitles = new String[]{"记者观点", "投资建议", "个人简介"};

    private String spaceId;
    /**
     * Taken from the reporter on page 1 and sent as typeid in follow requests.
     */
    private String affiliation;
    private Map<String,String> params;
    /**
     * Set from the response hint on page 1 and flipped in showNotice; it decides which follow
     * request a tap sends.
     */
    private boolean isFollowed;
    private String description,advice;

    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh, and is advanced in showData
     * only when a page returned content, so after an empty page, load-more asks for that same page
     * again.
     */
    private int page = 1;
    /**
     * Holds only the latest page's items, replaced on each response rather than accumulated; after
     * page 2 loads it contains page 2 alone.
     */
    private List<ViewPointBean> viewPoints;
    private ReporterBean reporter;
    @Override
    public void showLoading() {
        super.showLoading();
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reporter_detail);
    }

    @Override
    protected void initListener() {
        // params is created in initView, so initView must run first; page is 1 here, so this
        // request also brings the reporter header.
        params.put("spaceid",spaceId);
        params.put("page", String.valueOf(page));
        presenter.submitList(activity,"personal",params,false);
    }

    @Override
    protected void initView() {
        statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.fitsSystemWindows(false);
        statusBarConfig.transparentStatusBar();
        statusBarConfig.titleBar(toolbar);
        statusBarConfig.statusBarDarkFont(false, 0f);
        statusBarConfig.init();
        spaceId = getIntent().getStringExtra("spaceid");
        params = new ArrayMap<>();
        viewPoints = new ArrayList<>();
        // Starts on the empty state; showData switches to content on any response, including one
        // that fails to parse.
        loadingView.showEmpty();
        // The indicator colour comes from the stored theme_color preference; Color.parseColor
        // throws when that value is not a parsable colour string.
        tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));
        txtTitle.setVisibility(View.GONE);
        // Outline providers exist only from Lollipop on, so older devices keep the avatar's
        // default outline instead of the oval.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ivAvater.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
        }
        addListeners();
    }

    @Override
    protected void createPresenter() {
        presenter = new ListPresenter();
    }

    private void addListeners() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.c_2() {
            @Override
            public void a(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapsing gives negative offsets, so abs is the scrolled distance. From 267 on,
                // the header counts as collapsed and gets a white scrim and the other back icon.
                // Below that, the status-bar text turns dark past 65 and light otherwise.
                if (Math.abs(verticalOffset) >= 267) {
                    collapsingToolbarLayout.setContentScrimResource(R.color.white);
                    ivLeft.setImageResource(2131493011);
                } else {
                    if(Math.abs(verticalOffset) > 65){
                        statusBarConfig.statusBarDarkFont(true, 0f);
                        statusBarConfig.init();
                    }else {
                        statusBarConfig.statusBarDarkFont(false, 0f);
                        statusBarConfig.init();
                    }
                    collapsingToolbarLayout.setContentScrimResource(R.color.txt_gray_deep);
                    ivLeft.setImageResource(2131493012);
                }
                // AppBarLayout reports offsets from 0 down to minus the scroll range, so the title
                // becomes visible on the first callback; its fade comes from the alpha set below.
                if (verticalOffset <= 0) {
                    txtTitle.setVisibility(View.VISIBLE);
                } else {
                    txtTitle.setVisibility(View.GONE);
                }
                // Alpha is the scrolled distance over the total scroll range. With a range of 400
                // and an offset of -100, the alpha is 0.25, and it reaches 1 when fully collapsed;
                // the toolbar background fades to white the same way.
                txtTitle.setTextColor(ColorUtils.getColorWithAlpha(ContextCompat.getColor(activity, 2131034178), Math.abs((float) verticalOffset) / appBarLayout.getTotalScrollRange()));
                toolbar.setBackgroundColor(ColorUtils.getColorWithAlpha(ContextCompat.getColor(activity, R.color.white), Math.abs((float) verticalOffset) / appBarLayout.getTotalScrollRange()));
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.j_2() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the viewpoint tab at index 0 pages, so refresh and load-more are turned off
                // on the other two. The tab listener below applies the same rule to tab taps.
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

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void a(int position) {

            }

            @Override
            public void b(int position) {
                if (position == 0) {
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which also makes showData rebuild the header and all
                // fragments.
                page = 1;
                params.put("page", String.valueOf(page));
                presenter.submitList(activity, "personal", params,false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new a_2() {
            @Override
            public void g(RefreshLayout refreshLayout) {
                // Load-more sends the current page, which was already advanced past the last page
                // that brought content.
                params.put("page", String.valueOf(page));
                presenter.submitList(activity, "personal", params,false);
            }
        });
    }

    /**
     * Returns only the items from the most recent response that had content, not the whole list
     * shown so far.
     */
    public List<ViewPointBean> getViewPoints(){
        return viewPoints;
    }

    @Override
    public void showData(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Only page 1 rebuilds the reporter header, the follow state and all three fragments;
            // later pages add viewpoints only.
            if(page == 1){
                reporter = JsonUtils.fromJson(jsonObject.optString("space"), ReporterBean.class);
                txtTitle.setText(reporter.getName());
                // The avatar loads from the network on Wi-Fi, or when the iswifi preference is
                // empty; otherwise a bundled drawable is shown.
                if(NetworkUtils.isWifiConnected(activity) || StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))){
                    ivAvater.setImageURI(Uri.parse(reporter.getPhoto()));
                }else {
                    ivAvater.setActualImageResource(2131493041);
                }
                txtName.setText(reporter.getName());
                txtTags.setText(reporter.getTags());
                affiliation = reporter.getAffiliation();
                String hint = jsonObject.optString("hint");
                // A non-empty hint means the user already follows this reporter, and the button
                // gets the gray "followed" style.
                if(StringUtils.isEmpty(hint)){
                    isFollowed = false;
                    txtIsAttention.getDelegate().f(ContextCompat.getColor(activity, 2131034162));
                    txtIsAttention.getDelegate().j(ContextCompat.getColor(activity, 2131034162));
                    txtIsAttention.setText("+  关注");
                    txtIsAttention.setTextColor(ContextCompat.getColor(activity, R.color.white));
                }else {
                    isFollowed = true;
                    txtIsAttention.getDelegate().f(ContextCompat.getColor(activity, R.color.white));
                    txtIsAttention.getDelegate().j(ContextCompat.getColor(activity,R.color.gray));
                    txtIsAttention.setText("已关注");
                    txtIsAttention.setTextColor(ContextCompat.getColor(activity, R.color.gray));
                }
                advice = reporter.getAdvice();
                description = reporter.getDescription();
                fragments.clear();
                fragments.add(ReporterViewpointFragment.newInstance(1));
                fragments.add(ReporterAdviseFragment.newInstance(advice));
                fragments.add(ReporterBriefFragment.newInstance(description));
                // A new adapter is built each time page 1 arrives, so a refresh replaces the
                // fragments from before.
                pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(),fragments,tabTitles);
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setViewPager(viewPager,tabTitles);
                viewPager.setOffscreenPageLimit(1);
                llBottom.setVisibility(View.VISIBLE);
            }
            loadingView.showContent();
            // Returns early when content is absent, the string "null", or an empty array; page is
            // then left as it was.
            if(!jsonObject.has("content")
                    ||"null".equals(jsonObject.optString("content"))
                    || jsonObject.optJSONArray("content").length() <= 0)return;
            viewPoints = JsonUtils.fromJsonArray(jsonObject.optString("content"),ViewPointBean.class);
            // When the adapter has no primary fragment, the items are not delivered, but page
            // still advances.
            ReporterViewpointFragment viewpointFragment = (ReporterViewpointFragment) pagerAdapter.primaryFragment;
            if(viewpointFragment != null){
                // Passes whether this is page 1, together with the items just parsed.
                viewpointFragment.updateData(page == 1,viewPoints);
            }
            page ++;
        } catch (JSONException e) {
            loadingView.showContent();
            e.printStackTrace();
        }
    }

    @Override
    public void showNotice(String s) {
        // Toggles on the current isFollowed. A user who followed gets the unfollow message and the
        // add-style button; otherwise the user gets the followed message and the gray style.
        if(isFollowed){
            showMessage("取消关注");
            isFollowed = false;
            txtIsAttention.getDelegate().f(ContextCompat.getColor(activity, 2131034162));
            txtIsAttention.getDelegate().j(ContextCompat.getColor(activity, 2131034162));
            txtIsAttention.setText("+  关注");
            txtIsAttention.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }else {
            showMessage("关注成功");
            isFollowed = true;
            txtIsAttention.getDelegate().f(ContextCompat.getColor(activity, R.color.white));
            txtIsAttention.getDelegate().j(ContextCompat.getColor(activity,R.color.gray));
            txtIsAttention.setText("已关注");
            txtIsAttention.setTextColor(ContextCompat.getColor(activity, R.color.gray));
        }
    }

    @Override
    @OnClick({R.id.iv_left,R.id.consult,R.id.txt_is_attention})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.bottom:
                // Passes the reporter loaded on page 1; before the first response this is null.
                intent = new Intent(activity, PostConsultFormActivity.class);
                intent.putExtra("reporterBean",reporter);
                startActivity(intent);
                break;
            case R.id.txtIsAttention:
                // Sends spaceid with affiliation as typeid. The request name is chosen from
                // isFollowed, and the button itself changes only when showNotice runs.
                Map<String,String> map = new HashMap<>();
                map.put("spaceid",spaceId);
                map.put("typeid",affiliation);
                if(isFollowed){
                    presenter.fetchList(activity,"cancelcollectcpace",map,false);
                }else {
                    presenter.fetchList(activity,"addcollectspace",map,false);
                }
                break;
        }
        // Every click is reported to Sensors Data auto-tracking after the switch, whichever case
        // ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
