/*
 * Wires the activity to its layout. It stores each needed view in the activity's fields and routes
 * taps on five views to the activity's single onClick, which switches on view id. unbind reverses
 * this: it clears those fields and detaches the listeners, and it can run only once, because
 * target is nulled on the first call.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllCommentActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind; a second unbind sees null and throws.
     */
    private AllCommentActivity target;

    /**
     * Clickable views are kept so unbind can remove their listeners.
     */
    private View commentClickView;
    private View zanClickView;
    private View starClickView;

    private View backView;
    private View closeView;

    public AllCommentActivity_ViewBinding(AllCommentActivity target, View source) {
        this.target = target;
        target.txtTitle = b_2.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.loadingView = b_2.c(source, R.id.loading_view, "field 'loadingView'", XLoadingView.class);
        target.refreshLayout = b_2.c(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = b_2.c(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        // txt_comment, iv_small_zan and iv_star are both stored in activity fields and given click
        // listeners that forward to onClick.
        View view = b_2.b(source, R.id.txt_comment, "field 'txtComment' and method 'onClick'");
        target.txtComment = b_2.a(view, R.id.txt_comment, "field 'txtComment'", TextView.class);
        commentClickView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });

        view = b_2.b(source, R.id.iv_small_zan, "field 'ivSmallZan' and method 'onClick'");
        target.ivSmallZan = b_2.a(view, R.id.iv_small_zan, "field 'ivSmallZan'", ImageView.class);
        zanClickView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });

        view = b_2.b(source, R.id.iv_star, "field 'ivStar' and method 'onClick'");
        target.ivStar = b_2.a(view, R.id.iv_star, "field 'ivStar'", ImageView.class);
        starClickView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });


        target.llComment = b_2.c(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);

        // iv_back and btn_close only get listeners; the activity has no fields for them.
        view = b_2.b(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });

        view = b_2.b(source, R.id.btn_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // Checks and clears the target before touching any views, so a repeated unbind fails
        // before it dereferences cleared views.
        AllCommentActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields drops its references to the inflated layout.
        target.txtTitle = null;
        target.loadingView = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.txtComment = null;
        target.ivSmallZan = null;
        target.ivStar = null;
        target.llComment = null;


        // Removing each listener stops the views from holding the anonymous listeners, which
        // reference the activity.
        commentClickView.setOnClickListener(null);
        commentClickView = null;

        zanClickView.setOnClickListener(null);
        zanClickView = null;

        starClickView.setOnClickListener(null);
        starClickView = null;

        backView.setOnClickListener(null);
        backView = null;

        closeView.setOnClickListener(null);
        closeView = null;


    }
}
