/*
 * Shows search results as tabbed pages: it reads the "keyword" extra passed by the search screen,
 * puts it in the search box, and pairs seven result fragments with seven tab titles in a ViewPager
 * driven by a SlidingTabLayout. The tab indicator takes its color from the saved theme color, and
 * the back and search icons both close the screen.
 */
package com.drabetro.imsilkroad.ui.search.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.ui.information.adapter.MyPagerAdapter;
import com.drabetro.imsilkroad.ui.search.fragment.SearchAllFragment;
import com.drabetro.imsilkroad.ui.search.fragment.SearchCasesFragment;
import com.drabetro.imsilkroad.ui.search.fragment.SearchDataFragment;
import com.drabetro.imsilkroad.ui.search.fragment.SearchInformationFragment;
import com.drabetro.imsilkroad.ui.search.fragment.SearchProjectFragment;
import com.drabetro.imsilkroad.ui.search.fragment.SearchReportFragment;
import com.drabetro.imsilkroad.ui.search.fragment.SearchZhiXunFragment;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.widgets.SearchEditText;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.et_search)
    SearchEditText etSearch;

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private MyPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles are matched to fragments by index, so this order must follow the order of
     * fragments.add in initView.
     */
    private final String[] tabTitles = {"全部", "资讯", "案例", "智讯", "国家投资风险报告/公共安全报告", "项目", "数据"};

    private String keyword;

    private void initSearchListener() {
        //点击键盘上的搜索按钮
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The listener returns false without acting, so pressing search on the keyboard
                // does not start a new search here.
                return false;
            }
        });
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.0f)
                .init();
        setContentView(R.layout.activity_search_result);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The extra may be absent; a null keyword sets the cursor to 0 instead of reading its
        // length.
        keyword = getIntent().getStringExtra("keyword");
        etSearch.setText(keyword);
        etSearch.setSelection(keyword==null?0:keyword.length());
        initSearchListener();
        // The "theme_color" preference must hold a string Color.parseColor accepts, otherwise it
        // throws.
        tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));
        // Clearing first keeps the list at seven fragments if the view is set up again.
        fragments.clear();
        fragments.add(SearchAllFragment.newInstance());
        fragments.add(SearchInformationFragment.newInstance());
        fragments.add(SearchCasesFragment.newInstance());
        fragments.add(SearchZhiXunFragment.newInstance());
        fragments.add(SearchReportFragment.newInstance());
        fragments.add(SearchProjectFragment.newInstance());
        fragments.add(SearchDataFragment.newInstance());
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Only one page on each side of the current tab is kept alive, so farther pages may be
        // rebuilt when revisited.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setViewPager(viewPager, tabTitles);
    }

    @OnClick({R.id.img_search, R.id.img_back})
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_search:
            // The search icon falls through to the same case as back, so both icons close this
            // screen.
            case R.id.img_back:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
