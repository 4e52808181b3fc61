/*
 * Connects AllConsultActivity's annotated fields and back-button handler to views in an inflated
 * layout, and undoes that on unbind. The constructor looks up each required id and casts it to the
 * field's type. It also wraps the back button's clicks in a debouncing listener that forwards to
 * the activity's onClick. unbind may be called once: it nulls the fields and detaches the
 * listener, and a second call throws.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.SearchEditText;
import com.flyco.tablayout.SlidingTabLayout;

public class AllConsultActivity_ViewBinding implements Unbinder {
    private AllConsultActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View backView;

    public AllConsultActivity_ViewBinding(final AllConsultActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout or the view is not of the given type, and the
        // message names the field.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchEditText.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AllConsultActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tabLayout = null;
        target.viewPager = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
