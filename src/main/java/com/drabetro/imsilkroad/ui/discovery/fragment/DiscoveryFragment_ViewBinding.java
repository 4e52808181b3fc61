// Stands in for the ButterKnife binding generated from DiscoveryFragment's @BindView/@OnClick (the decompiled sources lack it).
package com.drabetro.imsilkroad.ui.discovery.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.drabetro.imsilkroad.widgets.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

/**
 * Binds the views of a DiscoveryFragment layout to the fragment's fields and wires its click
 * targets, all inside the constructor; unbind() only releases the binding's own reference.
 */
public class DiscoveryFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value marks the binding as already
   * released.
   */
  private DiscoveryFragment target;

  /**
   * source must be the inflated root holding every id below. Each lookup throws
   * IllegalStateException as soon as an id is missing or its view is not of the given class, so
   * fields assigned before the failure stay set and later ones stay unassigned. target is final so
   * the anonymous listeners can capture it.
   */
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;
    // The quoted "field '...'" text only names the field in the exception message; the class
    // literal must match the field's declared type, since the returned view is assigned to it
    // directly and a mismatch fails to compile.
    target.llLogo = Utils.findRequiredViewAsType(source, R.id.ll_logo, "field 'llLogo'", LinearLayout.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'txtSearch'", RoundTextView.class);
    // banner and bannerDingZhi are both ConvenientBanner views found by separate ids, so each
    // needs its own id in the layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
    target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
    target.txtAppName = Utils.findRequiredViewAsType(source, R.id.txt_app_name, "field 'txtAppName'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    // Field and id names need not match: txtReportContent is looked up by R.id.txt_time, so
    // renaming that id means editing this line.
    target.txtReportContent = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtReportContent'", TextView.class);
    target.llReporterData = Utils.findRequiredViewAsType(source, R.id.ll_reporterData, "field 'llReporterData'", LinearLayout.class);
    target.ivReporterAvater = Utils.findRequiredViewAsType(source, R.id.iv_reporter_avater, "field 'ivReporterAvater'", CircleImageView.class);
    target.txtReporterName = Utils.findRequiredViewAsType(source, R.id.txt_reporter_name, "field 'txtReporterName'", TextView.class);
    target.txtTags = Utils.findRequiredViewAsType(source, R.id.txt_tags, "field 'txtTags'", TextView.class);
    target.txtAdvise = Utils.findRequiredViewAsType(source, R.id.txt_advise, "field 'txtAdvise'", TextView.class);
    target.txtZbTotal = Utils.findRequiredViewAsType(source, R.id.txt_zb_total, "field 'txtZbTotal'", TextView.class);
    target.txtZbRefresh = Utils.findRequiredViewAsType(source, R.id.txt_zb_refresh, "field 'txtZbRefresh'", TextView.class);
    target.txtZbSub = Utils.findRequiredViewAsType(source, R.id.txt_zb_sub, "field 'txtZbSub'", TextView.class);
    target.llReporter = Utils.findRequiredViewAsType(source, R.id.ll_reporter, "field 'llReporter'", LinearLayout.class);
    // The four RecyclerView fields are only located here; no adapter or layout manager is set by
    // this binding.
    target.rvZhiKu = Utils.findRequiredViewAsType(source, R.id.rv_zhiku, "field 'rvZhiKu'", RecyclerView.class);
    target.rvNewData = Utils.findRequiredViewAsType(source, R.id.rv_newData, "field 'rvNewData'", RecyclerView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rvCulture = Utils.findRequiredViewAsType(source, R.id.rv_culture, "field 'rvCulture'", RecyclerView.class);
    target.txtReportName = Utils.findRequiredViewAsType(source, R.id.txt_report_name, "field 'txtReportName'", TextView.class);
    target.txtReportLabel1 = Utils.findRequiredViewAsType(source, R.id.txt_report_labelOne, "field 'txtReportLabel1'", TextView.class);
    target.txtReportNum = Utils.findRequiredViewAsType(source, R.id.txt_report_num, "field 'txtReportNum'", TextView.class);
    target.txtReportLabel2 = Utils.findRequiredViewAsType(source, R.id.txt_report_labelTwo, "field 'txtReportLabel2'", TextView.class);
    // ivCountry through ivCountry4 are five separate SimpleDraweeView lookups, one id each.
    target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", SimpleDraweeView.class);
    target.ivCountry1 = Utils.findRequiredViewAsType(source, R.id.iv_country1, "field 'ivCountry1'", SimpleDraweeView.class);
    target.ivCountry2 = Utils.findRequiredViewAsType(source, R.id.iv_country2, "field 'ivCountry2'", SimpleDraweeView.class);
    target.ivCountry3 = Utils.findRequiredViewAsType(source, R.id.iv_country3, "field 'ivCountry3'", SimpleDraweeView.class);
    target.ivCountry4 = Utils.findRequiredViewAsType(source, R.id.iv_country4, "field 'ivCountry4'", SimpleDraweeView.class);
    target.bannerDingZhi = Utils.findRequiredViewAsType(source, R.id.bannerDingZhi, "field 'bannerDingZhi'", ConvenientBanner.class);
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txtCountry'", TextView.class);
    target.txtData = Utils.findRequiredViewAsType(source, R.id.txt_data, "field 'txtData'", TextView.class);
    target.txtCountryReporter = Utils.findRequiredViewAsType(source, R.id.txt_country_reporter, "field 'txtCountryReporter'", TextView.class);
    target.txtInfomation = Utils.findRequiredViewAsType(source, R.id.txt_infomation, "field 'txtInfomation'", TextView.class);
    target.txtCulture = Utils.findRequiredViewAsType(source, R.id.txt_culture, "field 'txtCulture'", TextView.class);
    target.rlDingZhi = Utils.findRequiredViewAsType(source, R.id.rl_dingZhi, "field 'rlDingZhi'", RelativeLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Here too field names differ from ids: loadingView comes from R.id.rl_loadingView and
    // noDataLayout from R.id.ll_noDataLayout.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.rl_loadingView, "field 'loadingView'", RelativeLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_noDataLayout, "field 'noDataLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.ivNoReport = Utils.findRequiredViewAsType(source, R.id.iv_no_report, "field 'ivNoReport'", ImageView.class);
    target.ivReporterNoData = Utils.findRequiredViewAsType(source, R.id.iv_reporter_noData, "field 'ivReporterNoData'", ImageView.class);
    target.ivCulture = Utils.findRequiredViewAsType(source, R.id.iv_culture, "field 'ivCulture'", ImageView.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    // Eleven ids share one click path. Four of them (txt_country, txt_search,
    // txt_country_reporter, ll_reporter) are also stored in fields above; the other seven get a
    // listener but no field. An id absent from the layout throws here and leaves the ids after it
    // without listeners.
    for (int id : new int[]{R.id.txt_country, R.id.txt_country_1, R.id.txt_search, R.id.ll_right, R.id.iv_global_data, R.id.txt_country_reporter, R.id.ll_reporter, R.id.txt_refreshData, R.id.iv_scan, R.id.iv_more_news, R.id.txt_consult}) {
      // A new listener is made per id; DebouncingOnClickListener drops a click that arrives before
      // clicks are re-enabled on the next main-thread pass, so a fast double tap reaches onClick
      // once.
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Every id funnels into the same target.onClick, which receives the tapped view v so it
          // can tell the sources apart by v's id; adding an id to the array also needs a matching
          // case in that method.
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A second unbind() finds target already null and throws, so each binding may be released only
    // once; the views stored in the fragment's fields are not touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
