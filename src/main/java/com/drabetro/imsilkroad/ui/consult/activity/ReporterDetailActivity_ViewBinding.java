/*
 * Connects the views of a reporter detail layout to the fields of a ReporterDetailActivity and
 * sends clicks on three of them to its onClick. The constructor looks up each required view by id
 * in the source view, checks its type and stores it in the activity. The constructor must run
 * before unbind, and unbind can succeed only once. unbind clears the activity's view fields, takes
 * the click listeners off the three clickable views and drops every reference this binder holds.
 */
package com.drabetro.imsilkroad.ui.consult.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ReporterDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind call is detected.
   */
  private ReporterDetailActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners, because the
   * activity's fields for them are cleared first.
   */
  private View ivLeftView;

  private View txtIsAttentionView;

  private View bottomView;

  public ReporterDetailActivity_ViewBinding(final ReporterDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that is bound both to a field and to the onClick method, so the untyped
    // view is still available to attach the listener to.
    View view;
    // Utils.findRequiredViewAsType throws if the id is missing from the layout or the view has
    // another type, and puts the quoted description in the error message.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // The view is looked up and cast in two steps here because the same view also gets a click
    // listener; the description names both the field and the method, so a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding the view to
    // target.onClick, where the activity tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.ivAvater, "field 'ivAvater'", SimpleDraweeView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtTags = Utils.findRequiredViewAsType(source, R.id.txtTags, "field 'txtTags'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.txtIsAttention, "field 'txtIsAttention' and method 'onClick'");
    target.txtIsAttention = Utils.castView(view, R.id.txtIsAttention, "field 'txtIsAttention'", RoundTextView.class);
    txtIsAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The bottom view is bound only to the method and has no field on the activity, so bottomView
    // is the only reference to it.
    view = Utils.findRequiredView(source, R.id.bottom, "method 'onClick'");
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReporterDetailActivity target = this.target;
    // A second call fails here instead of clearing an activity that is already unbound.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binder's reference is cleared before the fields, so any unbind call made after this
    // point throws.
    this.target = null;

    target.loadingView = null;
    target.refreshLayout = null;
    target.header = null;
    target.footer = null;
    target.mAppBarLayout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.ivLeft = null;
    target.txtTitle = null;
    target.ivAvater = null;
    target.txtName = null;
    target.txtTags = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.txtIsAttention = null;
    target.llBottom = null;

    // Listeners are removed through the binder's own view references, because the matching
    // activity fields were set to null just above.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    txtIsAttentionView.setOnClickListener(null);
    txtIsAttentionView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
