/*
 * Serves a fixed list of prebuilt views to a ViewPager. A page view is added to the container when
 * the pager requests it and removed when the pager discards it, and the view itself serves as the
 * page's key object.
 */
package com.drabetro.imsilkroad.ui.discovery.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> pages;

    public ViewPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removal is required before the same view can be added again, since a view may have only
        // one parent.
        container.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return (pages == null) ? 0 : pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
