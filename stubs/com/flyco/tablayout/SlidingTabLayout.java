// Stand-in for FlycoTabLayout (com.flyco.tablayout): text tabs bound to a ViewPager, selecting its pages and following them.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.Arrays;

public class SlidingTabLayout extends CommonTabLayout {
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty titles, or a title count unlike the pager's page count, pass here; FlycoTabLayout
     * throws IllegalStateException.
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = null; // new titles keep the pager's page; only the pager's own page selects a tab here
        setTitles(Arrays.asList(titles));
        this.viewPager = viewPager;
        setCurrentTab(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void k(ViewPager viewPager, String[] titles) {
        setViewPager(viewPager, titles);
    }

    @Override
    public void setCurrentTab(int index) {
        super.setCurrentTab(index);
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
    }
}
