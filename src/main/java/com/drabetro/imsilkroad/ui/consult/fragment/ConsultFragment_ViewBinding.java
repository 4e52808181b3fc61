/*
 * Binds ConsultFragment's tab strip, attention icon and pager from the inflated layout, and
 * forwards debounced clicks on the attention icon to the fragment's onClick. The icon is looked up
 * once and serves both as the ivAttention field and as the click source. unbind clears the three
 * fields and removes the listener. A second call throws IllegalStateException.
 */
package com.drabetro.imsilkroad.ui.consult.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ConsultFragment_ViewBinding implements Unbinder {
    private ConsultFragment target;

    /**
     * Held so unbind can remove the listener set on the icon.
     */
    private View viewAttention;

    public ConsultFragment_ViewBinding(final ConsultFragment target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        // The icon is found as a plain View first, so one reference serves both the typed field
        // and the click listener. castView fails if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'onClick'");
        target.ivAttention = Utils.castView(view, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
        viewAttention = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ConsultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.tabLayout = null;
        target.ivAttention = null;
        target.viewPager = null;

        viewAttention.setOnClickListener(null);
        viewAttention = null;
    }
}
