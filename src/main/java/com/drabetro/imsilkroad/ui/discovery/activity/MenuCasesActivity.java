/*
 * Shows case articles under a collapsing header, with one tab and one CasesArticleFragment per
 * category fetched from "getcasecategory". initView styles the status bar over the toolbar, sets
 * the title and tab colour, and installs the listeners. initData builds the fragments and titles
 * and binds them to the pager and tab strip. Pull-to-refresh and load-more are forwarded to
 * whichever fragment the pager adapter reports as primary, and an event with code 10003 ends both
 * refresh states.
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
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.ui.discovery.bean.IpCateBean;
import com.drabetro.imsilkroad.ui.discovery.fragment.CasesArticleFragment;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class MenuCasesActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_pager)
    ViewPager viewPager;

    /**
     * Rebuilt on each successful category load. Index i matches titles[i] and cateList.get(i).
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private String[] titles;
    private List<IpCateBean> cateList;
    private MyPagerAdapter pagerAdapter;
    private ImmersionBar barConfig;

    private void setListeners() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Past an offset magnitude of 211, the scrim turns white and the back icon dark.
                // Below that, the scrim is see-through and the icon white.
                if (Math.abs(verticalOffset) >= 211) {
                    collapsingToolbarLayout.setContentScrimResource(R.color.white);
                    ivLeft.setImageResource(R.drawable.ic_back_black);
                } else {
                    collapsingToolbarLayout.setContentScrimResource(R.color.transparent1);
                    ivLeft.setImageResource(R.drawable.ic_back_white);
                }

                if (verticalOffset <= 0) {
                    txtTitle.setVisibility(View.VISIBLE);
                } else {
                    txtTitle.setVisibility(View.GONE);
                }

                // fade title and toolbar in as the header collapses
                txtTitle.setTextColor(ColorUtils.changeAlpha(ContextCompat.getColor(activity, R.color.black), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                // Multiplying by 1.0f forces float division. Example: with a total scroll range of
                // 400 and an offset of -200, the fraction passed to changeAlpha is 200 / 400 =
                // 0.5, and it reaches 1 when fully collapsed. Integer division would give 0 until
                // the header is fully collapsed.
                toolbar.setBackgroundColor(ColorUtils.changeAlpha(ContextCompat.getColor(activity, R.color.white), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The cast relies on every page being a CasesArticleFragment, which holds because
                // initData adds only those. The null checks cover a refresh that starts before the
                // categories have loaded.
                if (pagerAdapter != null && pagerAdapter.primaryFragment != null) {
                    ((CasesArticleFragment) pagerAdapter.primaryFragment).refreshData(true);
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Passes false to refreshData, unlike the true passed on refresh.
                if (pagerAdapter != null && pagerAdapter.primaryFragment != null) {
                    ((CasesArticleFragment) pagerAdapter.primaryFragment).refreshData(false);
                }
            }
        });
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_menu_cases);
    }

    @Override
    protected void initData() {
        ApiClient.getInstance().requestPost(activity, "getcasecategory", null, false, new HttpCallback() {
            @Override
            public void onError(String returnS) {
                showMessage(returnS);
            }

            @Override
            public void onFailure(String returnS) {
                showMessage(returnS);
            }

            @Override
            public void onSuccess(String result, String message) {
                cateList = JsonUtils.fromJsonArray(result, IpCateBean.class);
                // A null parse leaves the pager untouched; an empty list produces zero tabs.
                if (cateList != null) {
                    fragmentList.clear();
                    titles = new String[cateList.size()];
                    for (int i = 0; i < cateList.size(); i++) {
                        titles[i] = cateList.get(i).getName();
                        fragmentList.add(CasesArticleFragment.newInstance(cateList.get(i).getId()));
                    }

                    // A new adapter is made on each load, over the refilled fragmentList and the
                    // new titles array.
                    pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
                    viewPager.setAdapter(pagerAdapter);
                    // The tab strip takes the same titles array as the adapter, so tab labels line
                    // up with pages.
                    tabLayout.setViewPager(viewPager, titles);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // The status bar is made transparent and the toolbar is registered as the title bar, so
        // the header can draw behind the status bar.
        barConfig = ImmersionBar.with(this);
        barConfig.fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBar(toolbar)
                .statusBarDarkFont(true, 0f)
                .init();

        txtTitle.setText("案例");
        // The title starts hidden; the offset listener shows it.
        txtTitle.setVisibility(View.GONE);
        // The indicator colour comes from the saved "theme_color" string. Color.parseColor throws
        // IllegalArgumentException if that string cannot be parsed.
        tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));

        setListeners();
    }

    @Override
    @OnClick
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            this.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void doEventBus(MessageEvent event) {
        // super runs first so the base handling is kept. Code 10003 then stops both the refresh
        // and the load-more indicator, whichever was running.
        super.doEventBus(event);
        if (event.getCode() == 10003) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
