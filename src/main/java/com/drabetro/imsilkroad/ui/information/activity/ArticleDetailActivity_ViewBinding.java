/*
 * Connects ArticleDetailActivity's view fields and click handling to an inflated layout, and
 * undoes that connection when asked. The constructor looks up each id under the root view passed
 * as target, casts it to the field's type and stores it on the activity. For clickable views it
 * also installs a debouncing listener that forwards to the activity's single onClick, and keeps
 * the view in a private field. unbind later nulls every activity field the constructor set and
 * uses those private fields to detach every listener it installed. Construct it once after the
 * layout exists, and call unbind at most once, because a second call throws.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.CircleImageView;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as its already-cleared
     * marker.
     */
    private ArticleDetailActivity activity;
    /**
     * Each View field below holds a view that got a click listener, so unbind can remove it. They
     * are kept apart from the activity's fields because unbind clears those first, and because the
     * last four views have no activity field at all.
     */
    private View ivRightView;
    private View ivAvaterView;
    private View txtIsAttentionView;
    private View txtZhuantiView;
    private View txtCheckAllCommentView;
    private View txtCommentView;
    private View txtCommentNumView;
    private View ivSmallZanView;
    private View ivStarView;
    private View rlAdView;
    private View ivCloseView;
    private View txtButtonView;
    private View layoutButtonView;
    private View ivButtonView;

    /**
     * target only needs to contain every id used here. Butter Knife's Utils throws
     * IllegalStateException, naming the quoted description, for a missing id or a view of the
     * wrong class, so the layout must define all of them.
     */
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity activity, View target) {
        // Assigned before any lookup so that unbind has the activity to clear; the listeners below
        // capture the parameter instead.
        this.activity = activity;

        // findRequiredViewAsType looks up and casts in one step; it is used for views that get no
        // listener here.
        activity.txtTitle = Utils.findRequiredViewAsType(target, R.id.txtTitle, "field 'txtTitle'", TextView.class);

        // For clickable views the lookup and the cast are separate, because the untyped view is
        // needed for setOnClickListener and for the private field, and the cast one for the
        // activity field.
        View view = Utils.findRequiredView(target, R.id.ivRight, "field 'ivRight' and method 'onClick'");
        activity.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        // DebouncingOnClickListener drops any click, across all such listeners, that arrives
        // before the previous click's posted re-enable has run on the main thread, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All fourteen clickable views share this one onClick, so the activity has to tell
                // them apart by the clicked view's id.
                activity.onClick(clickedView);
            }
        });

        activity.loadingView = Utils.findRequiredViewAsType(target, R.id.loadingView, "field 'loadingView'", XLoadingView.class);

        activity.txtArticleTitle = Utils.findRequiredViewAsType(target, R.id.txtArticleTitle, "field 'txtArticleTitle'", TextView.class);
        activity.llAuthor = Utils.findRequiredViewAsType(target, R.id.llAuthor, "field 'llAuthor'", LinearLayout.class);
        activity.txtReporterName = Utils.findRequiredViewAsType(target, R.id.txtReporterName, "field 'txtReporterName'", TextView.class);

        view = Utils.findRequiredView(target, R.id.ivAvater, "field 'ivAvater' and method 'onClick'");
        activity.ivAvater = Utils.castView(view, R.id.ivAvater, "field 'ivAvater'", CircleImageView.class);
        ivAvaterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });

        activity.txtTags = Utils.findRequiredViewAsType(target, R.id.txtTags, "field 'txtTags'", TextView.class);

        view = Utils.findRequiredView(target, R.id.txtIsAttention, "field 'txtIsAttention' and method 'onClick'");
        activity.txtIsAttention = Utils.castView(view, R.id.txtIsAttention, "field 'txtIsAttention'", RoundTextView.class);
        txtIsAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });

        activity.txtSource = Utils.findRequiredViewAsType(target, R.id.txtSource, "field 'txtSource'", TextView.class);
        activity.rlDesc = Utils.findRequiredViewAsType(target, R.id.rlDesc, "field 'rlDesc'", RelativeLayout.class);
        activity.txtDesc = Utils.findRequiredViewAsType(target, R.id.txtDesc, "field 'txtDesc'", TextView.class);
        activity.llKeywords = Utils.findRequiredViewAsType(target, R.id.llKeywords, "field 'llKeywords'", LinearLayout.class);
        activity.txtKeywords = Utils.findRequiredViewAsType(target, R.id.txtKeywords, "field 'txtKeywords'", TextView.class);

        // The fields webView1 and webView2 differ in case from the ids webview1 and webview2; the
        // description string uses the field name.
        activity.webView1 = Utils.findRequiredViewAsType(target, R.id.webview1, "field 'webView1'", WebView.class);
        activity.webView2 = Utils.findRequiredViewAsType(target, R.id.webview2, "field 'webView2'", WebView.class);
        activity.rvFile = Utils.findRequiredViewAsType(target, R.id.rvFile, "field 'rvFile'", RecyclerView.class);

        view = Utils.findRequiredView(target, R.id.txtZhuanti, "field 'txtZhuanti' and method 'onClick'");
        activity.txtZhuanti = Utils.castView(view, R.id.txtZhuanti, "field 'txtZhuanti'", TextView.class);
        txtZhuantiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });

        activity.rlTuiJian = Utils.findRequiredViewAsType(target, R.id.rlTuiJian, "field 'rlTuiJian'", RelativeLayout.class);
        activity.recyclerView = Utils.findRequiredViewAsType(target, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.txtAllCommentNum = Utils.findRequiredViewAsType(target, R.id.txtAllCommentNum, "field 'txtAllCommentNum'", TextView.class);
        activity.rvComment = Utils.findRequiredViewAsType(target, R.id.rvComment, "field 'rvComment'", RecyclerView.class);

        view = Utils.findRequiredView(target, R.id.txtCheckAllComment, "field 'txtCheckAllComment' and method 'onClick'");
        activity.txtCheckAllComment = Utils.castView(view, R.id.txtCheckAllComment, "field 'txtCheckAllComment'", TextView.class);
        txtCheckAllCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });

        activity.rlContent = Utils.findRequiredViewAsType(target, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        activity.llContent = Utils.findRequiredViewAsType(target, R.id.llContent, "field 'llContent'", LinearLayout.class);
        activity.llCard = Utils.findRequiredViewAsType(target, R.id.llCard, "field 'llCard'", LinearLayout.class);
        activity.llBottom = Utils.findRequiredViewAsType(target, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        activity.txtPrice = Utils.findRequiredViewAsType(target, R.id.txtPrice, "field 'txtPrice'", TextView.class);

        activity.txtZanNum = Utils.findRequiredViewAsType(target, R.id.txtZanNum, "field 'txtZanNum'", TextView.class);

        view = Utils.findRequiredView(target, R.id.txtComment, "field 'txtComment' and method 'onClick'");
        activity.txtComment = Utils.castView(view, R.id.txtComment, "field 'txtComment'", TextView.class);
        txtCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(target, R.id.txtCommentNum, "field 'txtCommentNum' and method 'onClick'");
        activity.txtCommentNum = Utils.castView(view, R.id.txtCommentNum, "field 'txtCommentNum'", TextView.class);
        txtCommentNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(target, R.id.ivSmallZan, "field 'ivSmallZan' and method 'onClick'");
        activity.ivSmallZan = Utils.castView(view, R.id.ivSmallZan, "field 'ivSmallZan'", ImageView.class);
        ivSmallZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(target, R.id.ivStar, "field 'ivStar' and method 'onClick'");
        activity.ivStar = Utils.castView(view, R.id.ivStar, "field 'ivStar'", ImageView.class);
        ivStarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });

        activity.llComment = Utils.findRequiredViewAsType(target, R.id.llComment, "field 'llComment'", LinearLayout.class);

        view = Utils.findRequiredView(target, R.id.rlAd, "field 'rlAd' and method 'onClick'");
        activity.rlAd = Utils.castView(view, R.id.rlAd, "field 'rlAd'", RelativeLayout.class);
        rlAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });

        activity.ivAd = Utils.findRequiredViewAsType(target, R.id.ivAd, "field 'ivAd'", SimpleDraweeView.class);

        // From here on the views are bound only for clicks: no activity field receives them, so
        // the private field is their only reference for unbind.
        view = Utils.findRequiredView(target, R.id.ivClose, "method 'onClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });

        // These three ids are numeric literals rather than R.id names, and they must still resolve
        // in the inflated layout or the lookup throws.
        view = Utils.findRequiredView(target, 2131231489, "method 'onClick'");
        txtButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(target, 2131231122, "method 'onClick'");
        layoutButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(target, 2131230989, "method 'onClick'");
        ivButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
    }


    /**
     * Releases the views from the activity, then removes the listeners, which are the views' own
     * references back to the activity through the captured constructor parameter.
     */
    @Override
    public void unbind() {
        // Reading the field into a local and nulling it first means a second call hits the null
        // check and throws instead of clearing twice.
        ArticleDetailActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        // After these assignments any activity code that touches these fields gets null, so such
        // code must not run after unbind.
        target.txtTitle = null;
        target.ivRight = null;
        target.loadingView = null;
        target.txtArticleTitle = null;
        target.llAuthor = null;
        target.txtReporterName = null;
        target.ivAvater = null;
        target.txtTags = null;
        target.txtIsAttention = null;
        target.txtSource = null;
        target.rlDesc = null;
        target.txtDesc = null;
        target.llKeywords = null;
        target.txtKeywords = null;
        target.webView1 = null;
        target.webView2 = null;
        target.rvFile = null;
        target.txtZhuanti = null;
        target.rlTuiJian = null;
        target.recyclerView = null;
        target.txtAllCommentNum = null;
        target.rvComment = null;
        target.txtCheckAllComment = null;
        target.rlContent = null;
        target.llContent = null;
        target.llCard = null;
        target.llBottom = null;
        target.txtPrice = null;
        target.txtZanNum = null;
        target.txtComment = null;
        target.txtCommentNum = null;
        target.ivSmallZan = null;
        target.ivStar = null;

        target.llComment = null;
        target.rlAd = null;
        target.ivAd = null;

        // Setting the listener to null is what drops the captured activity; nulling the private
        // field alone would leave the listener attached to the view.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        ivAvaterView.setOnClickListener(null);
        ivAvaterView = null;
        txtIsAttentionView.setOnClickListener(null);
        txtIsAttentionView = null;
        txtZhuantiView.setOnClickListener(null);
        txtZhuantiView = null;
        txtCheckAllCommentView.setOnClickListener(null);
        txtCheckAllCommentView = null;
        txtCommentView.setOnClickListener(null);
        txtCommentView = null;
        txtCommentNumView.setOnClickListener(null);
        txtCommentNumView = null;
        ivSmallZanView.setOnClickListener(null);
        ivSmallZanView = null;
        ivStarView.setOnClickListener(null);
        ivStarView = null;

        rlAdView.setOnClickListener(null);
        rlAdView = null;

        // The four click-only views are detached the same way. A layout lacking any of them would
        // already have thrown in the constructor, so none of these fields is null here.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        txtButtonView.setOnClickListener(null);
        txtButtonView = null;
        layoutButtonView.setOnClickListener(null);
        layoutButtonView = null;
        ivButtonView.setOnClickListener(null);
        ivButtonView = null;
    }
}
