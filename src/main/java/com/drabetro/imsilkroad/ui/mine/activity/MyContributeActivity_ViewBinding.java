/*
 * Connects MyContributeActivity's annotated fields and click handler to the views of its layout.
 * The constructor assigns txtTitle, tabLayout and viewPager from source. It gives iv_back and
 * btn_contribute listeners that both call target.onClick, whose switch tells them apart by id, and
 * unbind later reverses all of this.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MyContributeActivity_ViewBinding implements Unbinder {
    private MyContributeActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131230992;
    private View view2131230889;

    public MyContributeActivity_ViewBinding(final MyContributeActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.tabLayout = Utils.c(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.c(source, R.id.view_pagers, "field 'viewPager'", ViewPager.class);
        view = Utils.b(source, R.id.iv_back, "method 'onClick'");
        view2131230992 = view;
        // Butter Knife's DebouncingOnClickListener ignores clicks that arrive right after an
        // accepted one, so a quick double tap on btn_contribute opens one compose screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.b(source, R.id.btn_contribute, "method 'onClick'");
        view2131230889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MyContributeActivity target = this.target;
        // target doubles as the bound flag: it is nulled next, so a second unbind throws instead
        // of running on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the activity reachable.
        view2131230992.setOnClickListener(null);
        view2131230992 = null;
        view2131230889.setOnClickListener(null);
        view2131230889 = null;
    }
}
