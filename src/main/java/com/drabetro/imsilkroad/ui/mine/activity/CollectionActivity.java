/*
 * Shows saved items as five swipeable tabs, each backed by a CollectionInformationFragment created
 * with a numeric argument. initParams styles the status bar and sets the layout. initView then
 * builds the fragment list, hands it to MyPagerAdapter together with the titles, and links the tab
 * strip to the pager. The back icon is the only click it handles.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.ui.information.adapter.MyPagerAdapter;
import com.drabetro.imsilkroad.ui.mine.fragment.CollectionInformationFragment;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 收藏管理
 */
public class CollectionActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private MyPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The title at position i labels fragments.get(i), so this array and the list built in
     * initView must stay the same length and in the same order.
     */
    private final String[] titles = {"文章", "组图", "视频", "音频"
            ,"咨询"};

    @Override
    protected void initParams(Bundle params) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.color_f5);
        immersionBar.statusBarDarkFont(true, 0.0f);
        immersionBar.init();
        setContentView(R.layout.activity_collection);
    }

    @Override
    protected void initView() {
        txtTitle.setText("收藏管理");
        // The stored theme_color must be a string Color.parseColor accepts, such as "#FF0000", or
        // this line throws.
        tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));
        // Clearing first keeps the list at five entries if initView runs again on the same
        // instance.
        fragments.clear();
        // The arguments do not follow tab order: tabs 0 to 4 get 1, 2, 4, 5 and 3, so the last
        // title is paired with argument 3.
        fragments.add(CollectionInformationFragment.newInstance(1));
        fragments.add(CollectionInformationFragment.newInstance(2));
        fragments.add(CollectionInformationFragment.newInstance(4));
        fragments.add(CollectionInformationFragment.newInstance(5));
        fragments.add(CollectionInformationFragment.newInstance(3));
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // titles must have one entry per page of the adapter set just above.
        tabLayout.setViewPager(viewPager, titles);
    }

    @Override
    protected void initListener() {

    }

    @Override
    @OnClick
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
        // Tracking runs after the switch, so a tap on any bound view is recorded, not just the
        // back icon.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
