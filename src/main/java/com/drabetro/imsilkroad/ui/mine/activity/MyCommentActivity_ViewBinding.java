/*
 * ButterKnife binding for MyCommentActivity. It fills the title, loading view, refresh layout and
 * list fields, and sends debounced iv_left clicks to the activity's onClick, which finishes the
 * screen. unbind nulls those fields and removes the click listener; a second call throws because
 * the target reference is already gone.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCommentActivity_ViewBinding implements Unbinder {
    private MyCommentActivity activity;
    private View backView;

    public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
        this.activity = target;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.xlv_common, "field 'loadingView'", XLoadingView.class);
        // Each lookup throws if its id is missing from the layout or the view is not of the
        // requested class, and the message names the field.
        target.refreshLayout = Utils.findRequiredViewAsType( source, R.id.smart_refresh_layout_mycomment, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_mycomment, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        // Kept only so unbind can detach the back arrow's listener.
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyCommentActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.txtTitle = null;
            target.loadingView = null;
            target.refreshLayout = null;
            target.recyclerView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
