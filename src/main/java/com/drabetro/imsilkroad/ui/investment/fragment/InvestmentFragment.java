/*
 * Hosts three child pages in a ViewPager under a sliding tab strip, with a search icon that opens
 * the search screen. newInstance records the starting page. initView builds the child fragments,
 * attaches the pager adapter and the tab strip, and then moves to that page. setCurrentPage lets
 * outside code switch pages later, but only once the view is bound.
 */
package com.drabetro.imsilkroad.ui.investment.fragment;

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
import com.drabetro.imsilkroad.ui.information.adapter.MyPagerAdapter;
import com.drabetro.imsilkroad.ui.search.activity.SearchActivity;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class InvestmentFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Titles are paired with pages by index, so this order must match the order in which initView
     * adds the fragments.
     */
    private final String[] pageTitles = {"数据", "项目", "投资"};

    /**
     * The page index the pager opens on; it is applied in initView after the adapter is attached.
     */
    private int startPage;
    private MyPagerAdapter pagerAdapter;

    public static InvestmentFragment newInstance(int pageIndex) {
        InvestmentFragment fragment = new InvestmentFragment();
        fragment.startPage = pageIndex;
        return fragment;
    }

    @Override
    protected void initView(View root) {
        // The indicator color comes from the stored theme_color preference string, parsed as a
        // color.
        tabLayout.setIndicatorColor(Color.parseColor(PreferenceUtils.getString("theme_color")));

        // The list is cleared first so rebuilding the view does not stack a second set of pages
        // onto the adapter.
        fragments.clear();
        fragments.add(DataFragment.newInstance());
        fragments.add(ProjectFragment.newInstance());
        fragments.add(PolicyFragment.newInstance());
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments, pageTitles);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.k(viewPager, pageTitles);
        // This runs after the adapter is set, because the pager needs its pages before it can
        // select one.
        viewPager.setCurrentItem(startPage);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    @OnClick({R.id.iv_search})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search) {
            startActivity(new Intent(context, SearchActivity.class));
        }
    }

    /**
     * Has no data of its own to load.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_investment;
    }

    /**
     * viewPager is null before binding and after unbind, so call this only while the view exists.
     */
    public void setCurrentPage(int position) {
        viewPager.setCurrentItem(position);
    }
}
