/*
 * Binds and clears MembershipPriceModuleView's two annotated views: the constructor assigns
 * title_view and price_recycler_view from source by their layout ids, and unbind nulls them along
 * with its own target reference.
 */
package com.drabetro.imsilkroad.ui.mine.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.drabetro.imsilkroad.R;

public class MembershipPriceModuleView_ViewBinding implements Unbinder {
    private MembershipPriceModuleView target;

    public MembershipPriceModuleView_ViewBinding(MembershipPriceModuleView target, View source) {
        this.target = target;

        target.title_view = b_2.c(source, R.id.title_view, "field 'title_view'", TextView.class);
        target.price_recycler_view = b_2.c(source, R.id.price_recycler_view, "field 'price_recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MembershipPriceModuleView target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_view = null;
        target.price_recycler_view = null;
    }
}
