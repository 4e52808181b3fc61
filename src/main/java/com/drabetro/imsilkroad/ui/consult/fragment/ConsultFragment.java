/*
 * Hosts the three consult tabs in a ViewPager under a SlidingTabLayout. The discovery, attention
 * and report fragments are created in that order, matching the titles array by index. newInstance
 * stores the tab to open first and initView applies it; later, setCurrentTab or an event with code
 * 20001 switch tabs, and both use viewPager, so they need the view to be bound. The attention icon
 * becomes visible when tab 1 is selected and opens AttentionActivity.
 */
package com.drabetro.imsilkroad.ui.consult.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseFragment;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.ui.information.adapter.MyPagerAdapter;
import com.drabetro.imsilkroad.ui.mine.activity.AttentionActivity;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * @Description: 资讯首页
 */

public class ConsultFragment extends BaseFragment {


    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Filled in initView and cleared first, so a repeated initView does not duplicate tabs.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private final String[] titles = {"推荐", "关注", "报告"};
    private MyPagerAdapter pagerAdapter;
    /**
     * Tab index opened first. It stays 0 when the fragment is created without newInstance.
     */
    private int startIndex;

    public static ConsultFragment newInstance(int startIndex) {
        ConsultFragment fragment = new ConsultFragment();
        fragment.startIndex = startIndex;
        return fragment;
    }

    public void setCurrentTab(int index) {
        viewPager.setCurrentItem(index);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consult;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void doEventBus(MessageEvent messageEvent) {
        if (messageEvent.getCode() == 20001) {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void initView(View view) {
        // Color.parseColor throws if the stored theme_color value is not a colour string it
        // accepts.
        tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));
        fragments.clear();
        fragments.add(ConsultDiscoveryFragment.newInstance());
        fragments.add(ConsultAttentionFragment.newInstance());
        fragments.add(ConsultReportFragment.newInstance());
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, titles);
        // This runs before the page listener below is attached, so this first selection does not
        // reach onPageSelected.
        viewPager.setCurrentItem(startIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index 1 is the attention tab; every other tab hides the icon.
                if (i == 1) {
                    ivAttention.setVisibility(View.VISIBLE);
                } else {
                    ivAttention.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    @OnClick({R.id.iv_attention})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_attention:
                startActivity(new Intent(context,AttentionActivity.class));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
