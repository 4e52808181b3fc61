/*
 * Hosts an information screen that combines a rotating banner with a tab strip whose pages are
 * ZhiXunChildFragment instances. lazyLoad sends two requests to the VotePresenter; JSON delivered
 * to showExpert fills the banner, and JSON delivered to showNotice rebuilds the tabs and the
 * pager. Pull-to-refresh and load-more are passed to whichever child the pager adapter reports as
 * primary, and in this class only a MessageEvent with code 10002 closes their indicators. A
 * VideoViewManager obtained in initView is stopped on every page change and released on pause.
 */
package com.drabetro.imsilkroad.ui.information.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.b.a_2;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpFragment;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.ui.presenter.VotePresenter;
import com.drabetro.imsilkroad.ui.consult.view.ExpertView;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.AudioDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.GalleryDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.SignUpActivity;
import com.drabetro.imsilkroad.ui.information.activity.SpecialWebViewActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VoteActivity;
import com.drabetro.imsilkroad.ui.information.adapter.MyPagerAdapter;
import com.drabetro.imsilkroad.ui.information.bean.BannerBean;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.UrlRouter;
import com.drabetro.imsilkroad.widgets.BannerHolderView;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j_2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 智讯
 */
public class ZhiXunFragment extends BaseMvpFragment<VotePresenter> implements ExpertView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    /**
     * Parsed banner entries. The click listener indexes this field by banner position, so it has
     * to match the list handed to the banner in showExpert.
     */
    private List<BannerBean> bannerList;
    private MyPagerAdapter pagerAdapter;
    private List<String> titles;
    /**
     * Labels shown on the tab strip. The array holds one more entry than titles because slot 0 is
     * the fixed 最新 tab.
     */
    private String[] tabTitles;
    /**
     * Child pages in tab order. showNotice clears and refills this list so that fragments.get(i)
     * matches tabTitles[i].
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Last payload given to showNotice. While it is null or empty, showLoading switches the
     * loading view to its error state.
     */
    private String cachedJson = null;
    /**
     * Assigned in initView, and both onPause and the page-change listener depend on it, so
     * initView must have run before either of them.
     */
    private VideoViewManager videoManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhixun;
    }

    public static ZhiXunFragment newInstance() {
        return new ZhiXunFragment();
    }

    @Override
    protected void lazyLoad() {
        // Both requests go out together. The retry button calls this method again, which repeats
        // both requests.
        presenter.loadVoteState(context, "getintelligencebanner", false);
        presenter.submitVote(context, "getintelligencecategory", false);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Loading falls back to the error view only before any category payload has arrived; once
        // tabs exist, the current content stays visible.
        if (TextUtils.isEmpty(cachedJson)) {
            loadingView.showError();
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new VotePresenter();
    }

    @Override
    public void showExpert(String json) {
        // The field is replaced rather than refilled. Because the click listener reads the field
        // at click time, clicks resolve against the newest list.
        bannerList = JsonUtils.fromJsonArray(json, BannerBean.class);
        banner.j(new a_2() {
            @Override
            public Object a() {
                // The holder view receives the same bannerList that the banner is given, so
                // displayed pages and click positions line up.
                return new BannerHolderView(context, bannerList);
            }
        }, bannerList)
                //设置两个点图片作为翻页指示器
                .h(new int[]{R.drawable.page_indicator, R.drawable.page_indicator_focused})
                .l(5000)
                //设置指示器显示位置（左、中、右）
                .i(ConvenientBanner.b_2.CENTER_HORIZONTAL)
                .setManualPageable(true);  //设置可手动翻页
    }

    @Override
    public void doEventBus(MessageEvent event) {
        super.doEventBus(event);
        // Code 10002 is the only event in this class that ends the refresh and load-more
        // indicators started by the listeners in initView.
        if (event.getCode() == 10002) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showNotice(String json) {
        titles = JsonUtils.fromJsonArray(json, String.class);
        cachedJson = json;
        // When parsing gives null, the previous tabs and pages stay, but cachedJson is still
        // updated and the content view is still shown.
        if (titles != null) {
            fragments.clear();
            // For titles [A, B], this produces tabTitles [最新, A, B] and three children built with
            // 智讯, A and B.
            tabTitles = new String[titles.size() + 1];
            tabTitles[0] = "最新";
            fragments.add(ZhiXunChildFragment.newInstance("智讯"));
            for (int i = 0; i < titles.size(); i++) {
                tabTitles[i + 1] = titles.get(i);
                fragments.add(ZhiXunChildFragment.newInstance(titles.get(i)));
            }
            // A new adapter is built on each call, so pages from an earlier payload are dropped.
            // pagerAdapter stays null until the first non-null parse, so the refresh listeners do
            // nothing until then.
            pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.k(viewPager, tabTitles);

        }
        loadingView.showContent();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the player whenever the fragment leaves the foreground.
        videoManager.releaseVideoPlayer();
    }

    @Override
    protected void initView(View view) {
        videoManager = VideoViewManager.instance();
        bannerList = new ArrayList<>();
        loadingView.showEmpty();
        loadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Retry resets the loading view to the empty state and repeats both requests.
                loadingView.showEmpty();
                lazyLoad();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The stored theme_color must be a colour string that Color.parseColor accepts, such as
        // #RRGGBB. Otherwise parseColor throws IllegalArgumentException and initView fails.
        tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.e.c_2() {
            @Override
            public void b(j_2 refreshlayout) {
                // A pull refresh calls refresh(true) on the current primary child, and load-more
                // calls refresh(false). The cast holds because showNotice adds only
                // ZhiXunChildFragment pages.
                if (pagerAdapter != null && pagerAdapter.primaryFragment != null) {
                    ((ZhiXunChildFragment) pagerAdapter.primaryFragment).refresh(true);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.e.a_2() {
            @Override
            public void g(j_2 refreshlayout) {
                if (pagerAdapter != null && pagerAdapter.primaryFragment != null) {
                    ((ZhiXunChildFragment) pagerAdapter.primaryFragment).refresh(false);
                }
            }
        });
        banner.g(new com.bigkoo.convenientbanner.listener.a_2() {
            @Override
            public void l(int position) {
                // 没有 id 时直接按链接跳转，否则根据 appid 打开对应页面
                if (StringUtils.isEmpty(bannerList.get(position).getId())) {
                    UrlRouter.route(context, bannerList.get(position).getUrl());
                } else {
                    // Switching on a String requires appid to be non-null. Type 10 passes title
                    // and url instead of contentid, type 3 routes the url together with its title,
                    // and any appid not listed is ignored.
                    switch (bannerList.get(position).getAppid()) {
                        case "1":
                            intent = new Intent(context, ArticleDetailActivity.class);
                            intent.putExtra("contentid", bannerList.get(position).getId());
                            startActivity(intent);
                            break;
                        case "2":
                            intent = new Intent(context, GalleryDetailActivity.class);
                            intent.putExtra("contentid", bannerList.get(position).getId());
                            startActivity(intent);
                            break;
                        case "3":
                            UrlRouter.routeWithTitle(context, bannerList.get(position).getUrl(), bannerList.get(position).getTitle());
                            break;
                        case "4":
                            intent = new Intent(context, VideoDetailActivity.class);
                            intent.putExtra("contentid", bannerList.get(position).getId());
                            startActivity(intent);
                            break;
                        case "5":
                            intent = new Intent(context, AudioDetailActivity.class);
                            intent.putExtra("contentid", bannerList.get(position).getId());
                            startActivity(intent);
                            break;

                        case "12":
                            intent = new Intent(context, SignUpActivity.class);
                            intent.putExtra("contentid", bannerList.get(position).getId());
                            startActivity(intent);
                            break;
                        case "10":
                            intent = new Intent(context, SpecialWebViewActivity.class);
                            intent.putExtra("title", bannerList.get(position).getTitle());
                            intent.putExtra("url", bannerList.get(position).getUrl());
                            startActivity(intent);
                            break;
                        case "8":
                            intent = new Intent(context, VoteActivity.class);
                            intent.putExtra("contentid", bannerList.get(position).getId());
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.j_2() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any playing video is stopped when the user moves to another tab.
                videoManager.stopPlayback();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
