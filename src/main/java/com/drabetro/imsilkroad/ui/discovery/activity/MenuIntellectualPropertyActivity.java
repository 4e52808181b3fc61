/*
 * Shows intellectual-property content as tabbed pages under a collapsing app bar. initListener
 * posts a request for the category list, and on success builds one fragment and tab title per
 * category, then attaches them to the pager and tab strip. initListeners, called from initView,
 * wires the app bar scroll effects, pull-to-refresh and load-more, and the page-change handler.
 * Refresh and load-more go to the current page's fragment. They end when an event with code 10001
 * arrives through doEventBus. Categories 797, 798 and 799 have refresh and load-more disabled.
 */
package com.drabetro.imsilkroad.ui.discovery.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.ui.discovery.bean.IpCateBean;
import com.drabetro.imsilkroad.ui.discovery.fragment.PropertyArticleFragment;
import com.drabetro.imsilkroad.ui.discovery.fragment.PropertyLawFragment;
import com.drabetro.imsilkroad.ui.information.adapter.MyPagerAdapter;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MenuIntellectualPropertyActivity extends BaseActivity {
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_view_pager)
    ViewPager viewPager;

    /**
     * Created in initView and reused by the scroll listener to switch the status bar font between
     * light and dark.
     */
    private ImmersionBar immersionBar;
    private MyPagerAdapter pagerAdapter;
    private String[] titles;
    /**
     * Null until the category request succeeds. Its order matches titles, fragments and the tab
     * positions, so a tab index can be used directly as an index here.
     */
    private List<IpCateBean> cateList;
    /**
     * Holds the pages handed to MyPagerAdapter, one per category in cateList order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initParams(Bundle arguments) {
        setContentView(R.layout.activity_menu_intellectual_property);
    }

    @Override
    protected void initListener() {
        // Sends the request with no parameters. The tabs and pages exist only after onSuccess
        // runs, so until then the pager has no adapter.
        ApiClient.getInstance().requestPost(activity, "intellectuacat", null, false, new HttpCallback() {
            @Override
            public void onError(String errorMsg) {
                showMessage(errorMsg);
            }

            @Override
            public void onFail(String jsonObj) {
                showMessage(jsonObj);
            }

            @Override
            public void onSuccess(String jsonArr, String jsonObj) {
                // If parsing yields null, the method leaves the existing pages as they were.
                cateList = JsonUtils.fromJsonArray(jsonArr, IpCateBean.class);
                if (cateList != null) {
                    // Cleared first so a repeated success replaces the pages instead of appending
                    // a second set.
                    fragments.clear();
                    titles = new String[cateList.size()];
                    for (int i = 0; i < cateList.size(); i++) {
                        titles[i] = cateList.get(i).getName();
                        // Category 797 gets a PropertyLawFragment and every other id gets a
                        // PropertyArticleFragment, each given its category id.
                        if (cateList.get(i).getId() == 797) {
                            fragments.add(PropertyLawFragment.newInstance(cateList.get(i).getId()));
                        } else {
                            fragments.add(PropertyArticleFragment.newInstance(cateList.get(i).getId()));
                        }
                    }

                    //设置适配器
                    pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
                    viewPager.setAdapter(pagerAdapter);
                    // The same titles array feeds both the adapter and the tab strip, keeping tab
                    // labels aligned with the pages.
                    tabLayout.setViewPager(viewPager, titles);
                }
            }
        });
    }

    //初始化监听器
    private void initListeners() {
        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses, so every threshold below uses its absolute value.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // From 211 pixels of collapse onward, one scrim and back icon resource pair is
                // applied. Below that, another pair is applied and the status bar font is chosen.
                if (Math.abs(verticalOffset) >= 211) {
                    collapsingToolbarLayout.setContentScrimResource(2131034302);
                    ivLeft.setImageResource(2131493011);
                } else {
                    // Past 65 pixels the status bar switches to dark font; at 65 or fewer it stays
                    // light, matching the light font set in initView.
                    if (Math.abs(verticalOffset) > 65) {
                        ImmersionBar immersionBar1 = immersionBar.statusBarDarkFont(true, 0.0f);
                        immersionBar1.init();
                    } else {
                        ImmersionBar immersionBar1 = immersionBar.statusBarDarkFont(false, 0.0f);
                        immersionBar1.init();
                    }
                    collapsingToolbarLayout.setContentScrimResource(2131034283);
                    ivLeft.setImageResource(2131493012);
                }
                // The offset is never positive here, so the title becomes visible on the first
                // callback. Its alpha starts at zero, so it still cannot be seen at full
                // expansion.
                if (verticalOffset <= 0) {
                    txtTitle.setVisibility(View.VISIBLE);
                } else {
                    txtTitle.setVisibility(View.GONE);
                }
                // Multiplying by 1.0f makes the division floating-point, giving a fraction from 0
                // to 1. For example, an offset of -150 with a total scroll range of 300 passes
                // 0.5, half-faded in. Integer division would give only 0 or 1.
                txtTitle.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(activity, 2131034178), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                toolbar.setBackgroundColor(ColorUtils.changeAlpha(ContextCompat.getColor(activity, 2131034302), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
            }
        });

        // The guard needs loaded data and a current fragment, and skips categories 797, 798 and
        // 799. Skipping 797 keeps the cast off the PropertyLawFragment page. refresh(true) reloads
        // the page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                if (pagerAdapter != null && cateList != null && pagerAdapter.primaryFragment != null && cateList.get(tabLayout.getCurrentTab()).getId() != 797 && cateList.get(tabLayout.getCurrentTab()).getId() != 798 && cateList.get(tabLayout.getCurrentTab()).getId() != 799)
                    ((PropertyArticleFragment) pagerAdapter.primaryFragment).refresh(true);
            }
        });
        // Uses the same guard as pull-to-refresh but calls refresh(false) to fetch the next page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载更多
                if (pagerAdapter != null && cateList != null && pagerAdapter.primaryFragment != null && cateList.get(tabLayout.getCurrentTab()).getId() != 797 && cateList.get(tabLayout.getCurrentTab()).getId() != 798 && cateList.get(tabLayout.getCurrentTab()).getId() != 799)
                    ((PropertyArticleFragment) pagerAdapter.primaryFragment).refresh(false);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Disables both gestures on categories 797, 798 and 799 so the user cannot start a
                // refresh that the guards above would ignore.
                if (cateList.get(i).getId() == 797 || cateList.get(i).getId() == 798 || cateList.get(i).getId() == 799) {
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void initView() {
        // Kept in a field because the scroll listener later reconfigures the same bar.
        immersionBar = ImmersionBar.with(this);
        //沉浸式状态栏设置
        immersionBar.fitsSystemWindows(false).transparentStatusBar().titleBar(toolbar).statusBarDarkFont(false, 0.0f).init();
        txtTitle.setText("知识产权");
        txtTitle.setVisibility(View.GONE);
        // The tab indicator takes the color stored under the theme_color preference, which must
        // parse as a color string.
        tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));
        // Called after the views are set up, because the listeners reference them and
        // immersionBar.
        initListeners();
    }

    /**
     * Event Bus 接收观察者更新回调的消息
     */
    @Override
    public void doEventBus(MessageEvent messageEvent) {
        super.doEventBus(messageEvent);
        // Code 10001 ends both the refresh and the load-more spinner, whichever one is active.
        if (messageEvent.getCode() == 10001) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Only the back icon is handled; any other view reaching here does nothing.
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}
