/*
 * Hosts a three-tab pager of consult lists and a search box that opens a keyword search. initView
 * builds the fragment list and pairs it with tabTitles by index, so the two must keep the same
 * order and length. The tab strip is then attached to the pager that the adapter fills. The search
 * field launches SearchReporterActivity only when the keyboard's search action fires with
 * non-empty text, and every click on the back button is reported to Sensors analytics after the
 * activity finishes.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.ui.consult.fragment.AllConsultExpectFragment;
import com.drabetro.imsilkroad.ui.consult.fragment.AllConsultOrganizationFragment;
import com.drabetro.imsilkroad.ui.consult.fragment.AllConsultReporterFragment;
import com.drabetro.imsilkroad.ui.information.adapter.MyPagerAdapter;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.widgets.SearchEditText;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class AllConsultActivity extends BaseActivity {
    @BindView(R.id.et_search)
    SearchEditText etSearch;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private MyPagerAdapter pagerAdapter;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Title i labels fragment i added in initView, so adding a tab means adding both a title here
     * and a fragment there.
     */
    private final String[] tabTitles = new String[]{"记者观察", "推荐专家", "研究机构"};

    @Override
    protected void initParams(Bundle bundle) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0f).init();
        setContentView(R.layout.activity_allconsult);
    }

    @Override
    protected void initView() {
        // The stored "theme_color" must be a string Color.parseColor accepts, such as #RRGGBB, or
        // this throws and the screen fails to start.
        tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));
        //搜索按钮的点击
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Blank text is ignored, and so is any other editor action, such as enter without
                // the search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !StringUtils.isEmpty(etSearch.getText().toString())) {
                    intent = new Intent(activity, SearchReporterActivity.class);
                    intent.putExtra("keyword", etSearch.getText().toString());
                    startActivity(intent);
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });
        //设置tablayout
        fragments.clear();
        fragments.add(AllConsultReporterFragment.newInstance());
        fragments.add(AllConsultExpectFragment.newInstance());
        fragments.add(AllConsultOrganizationFragment.newInstance());
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Passing the same titles keeps the tab labels aligned with the adapter's pages.
        tabLayout.setViewPager(viewPager, tabTitles);
    }

    @Override
    protected void initListener() {

    }

    @Override
    @OnClick({R.id.iv_back})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
        // Runs for every click after the back branch, so the tap is tracked even while the
        // activity is finishing.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
