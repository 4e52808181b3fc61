/*
 * Binds the five view fields of a ZhiXunFragment from its inflated layout and clears them again on
 * unbind. The constructor assigns each field from the source view by resource id, passing a
 * description string that names the field. a() sets the same fields to null and drops the fragment
 * reference, so a second call finds no target and throws IllegalStateException.
 */
package com.drabetro.imsilkroad.ui.information.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhiXunFragment_ViewBinding implements Unbinder {

    private  ZhiXunFragment target;

    public ZhiXunFragment_ViewBinding(ZhiXunFragment target, View source) {
        this.target = target;


        target.loadingView = b_2.c(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
        target.refreshLayout = b_2.c(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target. banner = b_2.c(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
        target. tabLayout = b_2.c(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = b_2.c(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void a() {
        ZhiXunFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.refreshLayout = null;
        target. banner = null;
        target. tabLayout = null;
        target.viewPager = null;
    }
}
