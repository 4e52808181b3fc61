/*
 * Connects ConsultDiscoveryFragment to its inflated layout. The constructor looks up five required
 * views by id and assigns them to the fragment's fields, and it routes clicks on the all-consult
 * icon to the fragment's onClick through a debouncing listener. unbind undoes this by nulling
 * those fields and removing the click listener. It can run only once; a second call throws
 * IllegalStateException. The fragment's null check on refreshLayout in showLoading covers the
 * state after unbind.
 */
package com.drabetro.imsilkroad.ui.consult.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsultDiscoveryFragment_ViewBinding implements Unbinder {
    /**
     * A null value marks the bindings as already released.
     */
    private ConsultDiscoveryFragment target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View viewAllConsult;

    public ConsultDiscoveryFragment_ViewBinding(final ConsultDiscoveryFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is missing from the layout or the view has a
        // different type, so the layout must provide all five views.
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
        target.rvH = Utils.findRequiredViewAsType(source, R.id.rv_h, "field 'rvH'", RecyclerView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // The icon is not stored on the fragment; only its click is wired to onClick.
        view = Utils.findRequiredView(source, R.id.iv_all_consult, "method 'onClick'");
        viewAllConsult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ConsultDiscoveryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.refreshLayout = null;
        target.banner = null;
        target.rvH = null;
        target.rv = null;

        viewAllConsult.setOnClickListener(null);
        viewAllConsult = null;
    }
}
