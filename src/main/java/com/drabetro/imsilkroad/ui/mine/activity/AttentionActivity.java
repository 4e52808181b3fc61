/*
 * Two-tab screen: a ViewPager holds an article fragment and a list fragment, and a sliding tab bar
 * bound to the same pager switches between them using the titles array. The tab indicator takes
 * its color from the stored theme color.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.ui.information.adapter.MyPagerAdapter;
import com.drabetro.imsilkroad.ui.mine.fragment.AttentionArticleFragment;
import com.drabetro.imsilkroad.ui.mine.fragment.AttentionListFragment;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 我的关注：关注的动态与关注列表
 */
public class AttentionActivity extends BaseActivity {
    /**
     * Tab labels in page order; the same array feeds both the adapter and the tab bar, so its
     * length and order must match the fragments list built in initView.
     */
    private final String[] titles = {"动态", "关注"};

    @Override
    protected void initParams(Bundle params) {
        setContentView(R.layout.activity_collection);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.txt_title)).setText("我的关注");
        findViewById(R.id.img_back).setOnClickListener(this);
        SlidingTabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.viewpager);
        // The stored "theme_color" must be a string Color.parseColor accepts, such as "#RRGGBB",
        // otherwise parseColor throws and the screen fails to build.
        tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(AttentionArticleFragment.newInstance());
        fragments.add(AttentionListFragment.newInstance());
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager, titles);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
