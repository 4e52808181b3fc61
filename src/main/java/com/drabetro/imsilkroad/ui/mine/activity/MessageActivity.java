/*
 * Message centre screen with two tabs. initView builds a MessageFragment and a PushFragment, hands
 * them with the two tab titles to a pager adapter, and links the sliding tab strip to the pager.
 * initParams styles the status bar and inflates the layout, and the @BindView fields are assigned
 * by MessageActivity_ViewBinding. The back arrow finishes the activity.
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
import com.drabetro.imsilkroad.ui.mine.fragment.MessageFragment;
import com.drabetro.imsilkroad.ui.mine.fragment.PushFragment;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.view_pager_message)
    ViewPager viewPager;
    @BindView(R.id.tab_layout_message)
    SlidingTabLayout tabLayout;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles are matched to fragments by index, so this order must stay in step with the order in
     * which initView adds the fragments.
     */
    private final String[] tabTitles = {"\u6d88\u606f", "\u5386\u53f2\u63a8\u9001"};

    private MyPagerAdapter pagerAdapter;


    @Override
    protected void initParams(Bundle bundle) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(true, 0.0f);
        mImmersionBar.init();
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void initView() {
        txtTitle.setText("消息中心");

        // The indicator colour comes from the stored theme_color preference; Color.parseColor
        // throws IllegalArgumentException if that string is not a colour it can parse.
        tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));

        // Clearing first keeps the list at exactly two fragments if initView runs again.
        fragments.clear();
        fragments.add(MessageFragment.newInstance());
        fragments.add(PushFragment.newInstance());
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, tabTitles);
    }

    @Override
    protected void initListener() {

    }

    @Override
    @OnClick
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
