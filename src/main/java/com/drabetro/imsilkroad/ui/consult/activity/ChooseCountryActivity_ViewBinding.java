/*
 * Assigns ChooseCountryActivity's five view fields from an inflated layout and routes back-button
 * clicks to its onClick, then reverses both on unbind. Each lookup requires the id to exist and
 * the view to have the field's type. unbind works once, nulling every field and removing the back
 * listener; calling it again throws IllegalStateException.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.SideBar;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;

public class ChooseCountryActivity_ViewBinding implements Unbinder {
    private ChooseCountryActivity target;

    /**
     * Held only so unbind can detach the listener.
     */
    private View backView;

    public ChooseCountryActivity_ViewBinding(final ChooseCountryActivity target,
            View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
        // The field name and the view id differ here (recyclerView and rv_citys), so renaming
        // either side means editing this line.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_citys, "field 'recyclerView'", RecyclerView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
        target.txtDialog = Utils.findRequiredViewAsType(source, R.id.txt_dialog, "field 'txtDialog'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // Debouncing keeps a rapid double tap from calling onClick twice.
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
        ChooseCountryActivity target = this.target;
        // A null target marks the bindings as already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.loadingView = null;
        target.recyclerView = null;
        target.sideBar = null;
        target.txtDialog = null;

        // Removing the listener drops the anonymous listener's reference to the old activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
