/*
 * Shows a fixed list of prebuilt views as ViewPager pages, adding a page's view when the pager
 * asks for it and removing it when the page is dropped; the list's size is the page count.
 */
package com.drabetro.imsilkroad.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class SlidePagerAdapter extends PagerAdapter {
    private ArrayList<View> views;

    public SlidePagerAdapter(ArrayList<View> views){
        this.views  = views;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager)container).addView(views.get(position),0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This comparison works because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
