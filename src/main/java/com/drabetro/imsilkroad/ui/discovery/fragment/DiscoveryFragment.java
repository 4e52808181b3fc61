/*
 * Builds the discovery home screen from one JSON reply. showShareResult reads keys such as banner,
 * block, headline, report, tank, data, customization, newdata and journalist, and fills a banner,
 * a paged menu grid, a headline flipper, several RecyclerViews and text views from them. lazyLoad
 * requests "index" on first load, on pull-to-refresh, on the retry button and after a matching
 * activity result. showShareCancel and showShareError rebuild the hot and culture rows from their
 * own JSON. The adapters and click listeners read the shared bean lists by position; showLoading
 * reads cachedJson, and currentMenuPage links grid taps and the dot indicator to the visible menu
 * page.
 */
package com.drabetro.imsilkroad.ui.discovery.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.a_2;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.ActivityStack;
import com.drabetro.imsilkroad.base.mvp.BaseMvpFragment;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.camera.CaptureActivity;
import com.drabetro.imsilkroad.chart.ChartHelper2;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.action.view.ShareView;
import com.drabetro.imsilkroad.ui.presenter.detail.RecordPresenter;
import com.drabetro.imsilkroad.ui.consult.activity.PostConsultFormActivity;
import com.drabetro.imsilkroad.ui.consult.activity.ReportChooseCountryActivity;
import com.drabetro.imsilkroad.ui.consult.activity.ReportCountryDetailActivity;
import com.drabetro.imsilkroad.ui.consult.activity.ReportModuleActivity;
import com.drabetro.imsilkroad.ui.consult.activity.ReporterDetailActivity;
import com.drabetro.imsilkroad.ui.consult.bean.ReporterBean;
import com.drabetro.imsilkroad.ui.discovery.activity.InterestCountryActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.MenuCasesActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.MenuGardenActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.MenuGlobalDataActivity;
import com.drabetro.imsilkroad.ui.discovery.activity.MenuIntellectualPropertyActivity;
import com.drabetro.imsilkroad.ui.discovery.adapter.PagedMenuAdapter;
import com.drabetro.imsilkroad.ui.discovery.adapter.ViewPagerAdapter;
import com.drabetro.imsilkroad.ui.discovery.bean.DingZhiBannerBean;
import com.drabetro.imsilkroad.ui.discovery.bean.DiscoveryBannerBean;
import com.drabetro.imsilkroad.ui.discovery.bean.DiscoveryMenuBean;
import com.drabetro.imsilkroad.ui.discovery.bean.FlipperBean;
import com.drabetro.imsilkroad.ui.discovery.bean.NewDataBean;
import com.drabetro.imsilkroad.ui.discovery.bean.ReportBean;
import com.drabetro.imsilkroad.ui.discovery.bean.SubjectBean;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.investment.activity.ExponentActivity1;
import com.drabetro.imsilkroad.ui.mine.activity.MembershipCenterActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MessageActivity;
import com.drabetro.imsilkroad.ui.search.activity.SearchActivity;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.UrlRouter;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.NetworkUtils;
import com.drabetro.imsilkroad.util.UserPrefs;
import com.drabetro.imsilkroad.widgets.BannerHolder;
import com.drabetro.imsilkroad.widgets.CircleImageView;
import com.drabetro.imsilkroad.widgets.DingZhiBannerHolderView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.e.c_2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import stream.customalert.CustomAlertDialogue;

/**
 * The type argument makes the inherited presenter a RecordPresenter. PermissionCallbacks supplies
 * onPermissionsGranted and onPermissionsDenied for the camera request made by the scan button.
 */
public class DiscoveryFragment extends BaseMvpFragment<RecordPresenter> implements ShareView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.ll_logo)
    LinearLayout llLogo;
    @BindView(R.id.txt_search)
    RoundTextView txtSearch;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_dot)
    LinearLayout llDot;
    @BindView(R.id.flipper)
    ViewFlipper flipper;
    @BindView(R.id.txt_app_name)
    TextView txtAppName;
    @BindView(R.id.txt_desc)
    TextView txtDesc;

    /**
     * Bound to the txt_time view, whatever the field name suggests; showShareResult writes the
     * report object's content string into it.
     */
    @BindView(R.id.txt_time)
    TextView txtReportContent;
    @BindView(R.id.ll_reporterData)
    LinearLayout llReporterData;
    @BindView(R.id.iv_reporter_avater)
    CircleImageView ivReporterAvater;
    @BindView(R.id.txt_reporter_name)
    TextView txtReporterName;
    @BindView(R.id.txt_tags)
    TextView txtTags;
    @BindView(R.id.txt_advise)
    TextView txtAdvise;
    @BindView(R.id.txt_zb_total)
    TextView txtZbTotal;
    @BindView(R.id.txt_zb_refresh)
    TextView txtZbRefresh;
    @BindView(R.id.txt_zb_sub)
    TextView txtZbSub;
    @BindView(R.id.ll_reporter)
    LinearLayout llReporter;

    @BindView(R.id.rv_zhiku)
    RecyclerView rvZhiKu;
    @BindView(R.id.rv_newData)
    RecyclerView rvNewData;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rv_culture)
    RecyclerView rvCulture;

    @BindView(R.id.txt_report_name)
    TextView txtReportName;
    @BindView(R.id.txt_report_labelOne)
    TextView txtReportLabel1;
    @BindView(R.id.txt_report_num)
    TextView txtReportNum;
    @BindView(R.id.txt_report_labelTwo)
    TextView txtReportLabel2;

    @BindView(R.id.iv_country)
    SimpleDraweeView ivCountry;
    @BindView(R.id.iv_country1)
    SimpleDraweeView ivCountry1;
    @BindView(R.id.iv_country2)
    SimpleDraweeView ivCountry2;
    @BindView(R.id.iv_country3)
    SimpleDraweeView ivCountry3;
    @BindView(R.id.iv_country4)
    SimpleDraweeView ivCountry4;

    @BindView(R.id.bannerDingZhi)
    ConvenientBanner bannerDingZhi;
    @BindView(R.id.txt_country)
    TextView txtCountry;
    @BindView(R.id.txt_data)
    TextView txtData;
    @BindView(R.id.txt_country_reporter)
    TextView txtCountryReporter;
    @BindView(R.id.txt_infomation)
    TextView txtInfomation;
    @BindView(R.id.txt_culture)
    TextView txtCulture;
    @BindView(R.id.rl_dingZhi)
    RelativeLayout rlDingZhi;

    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_loadingView)
    RelativeLayout loadingView;
    @BindView(R.id.ll_noDataLayout)
    protected LinearLayout noDataLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.iv_no_report)
    ImageView ivNoReport;
    @BindView(R.id.iv_reporter_noData)
    ImageView ivReporterNoData;
    @BindView(R.id.iv_culture)
    ImageView ivCulture;
    @BindView(R.id.iv_hot)
    ImageView ivHot;

    /**
     * Replaced every time a new-data row that has chart values is bound, so it only ever refers to
     * the chart of the most recently bound row.
     */
    private ChartHelper2 chartHelper;
    private BaseRecyclerAdapter<NewDataBean> newDataAdapter;
    private BaseRecyclerAdapter<ReportBean> reportAdapter;
    private BaseRecyclerAdapter<SubjectBean> hotAdapter;
    private BaseRecyclerAdapter<SubjectBean> cultureAdapter;
    /**
     * The list fields start empty in initView so that no handler meets null. The JSON handlers
     * either replace them or clear them in place. Adapters and click listeners look up items in
     * these fields by position, so whenever a list is swapped, its adapter must be rebuilt in the
     * same pass.
     */
    private List<DiscoveryBannerBean> bannerList;
    private List<DiscoveryMenuBean> menuList;
    private List<NewDataBean> newDataList;
    private List<ReportBean> reportList;
    private List<DingZhiBannerBean> dingZhiBannerList;
    private List<SubjectBean> hotList;
    private List<SubjectBean> cultureList;
    private List<FlipperBean> headlineList;
    /**
     * Holds the last raw index reply. A pull-to-refresh clears it, and showLoading uses its
     * emptiness to decide whether the loading and no-data views cover the screen.
     */
    private String cachedJson;
    /**
     * Captured once in initListeners and then changed in place on every app-bar offset change.
     * This avoids fetching the layout params on each scroll step.
     */
    private ViewGroup.MarginLayoutParams llLogoParams;
    private ViewGroup.MarginLayoutParams txtSearchParams;
    /**
     * Index of the visible menu page. It starts at 0 after every grid rebuild and changes only
     * through the page-change listener. Grid taps use it to turn a position within a page into an
     * index into menuList.
     */
    private int currentMenuPage;
    private CustomAlertDialogue.Builder dialogBuilder;
    /**
     * Parsed from the journalist object of the last reply. The reporter and consult clicks read
     * it, so it reflects whatever the most recent showShareResult stored.
     */
    private ReporterBean reporter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    /**
     * Only creates the presenter. lazyLoad, showShareResult and onActivityResult all call
     * presenter, so it must exist before any load is triggered.
     */
    @Override
    protected void initView() {
        presenter = new RecordPresenter();
    }

    @Override
    protected void initView(View view) {
        // Empty lists are created here so that adapters and listeners built before the first reply
        // have valid collections to index.
        bannerList = new ArrayList<>();
        menuList = new ArrayList<>();
        headlineList = new ArrayList<>();
        newDataList = new ArrayList<>();
        reportList = new ArrayList<>();
        dingZhiBannerList = new ArrayList<>();
        hotList = new ArrayList<>();
        cultureList = new ArrayList<>();
        // Three rows scroll horizontally and the new-data list scrolls vertically, all through
        // FullyLinearLayoutManager.
        rvZhiKu.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // With nested scrolling turned off, the vertical new-data list moves together with the
        // surrounding NestedScrollView instead of scrolling on its own.
        rvNewData.setNestedScrollingEnabled(false);
        rvNewData.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvHot.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvCulture.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        initListeners();
    }

    private void initListeners() {
        // Both casts assume the search box and the logo sit in parents whose layout params are
        // MarginLayoutParams.
        txtSearchParams = (ViewGroup.MarginLayoutParams) txtSearch.getLayoutParams();
        llLogoParams = (ViewGroup.MarginLayoutParams) llLogo.getLayoutParams();
        // Widths in pixels. Example: a 1080 px screen at density 3 gives maxwidth 1080 - 90 = 990
        // and minwidth 1080 - 315 = 765.
        final float maxwidth = ColorUtils.getScreenWidth(context) - ColorUtils.dp2px(context, 30);
        final float minwidth = ColorUtils.getScreenWidth(context) - ColorUtils.dp2px(context, 105);
        //随滚动收缩搜索框宽度和logo高度
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The search box shrinks by two pixels per pixel of app-bar offset and stops at
                // minwidth. With the sample widths, an offset of -50 gives 890, and -150 gives
                // 690, which is clamped to 765.
                float temp = maxwidth - (Math.abs(verticalOffset) * 2f);
                temp = temp < minwidth ? minwidth : temp;
                txtSearchParams.width = (int) temp;
                txtSearch.setLayoutParams(txtSearchParams);


                // The logo height is 40 dp minus 0.8 times the offset. At density 3 that is 120
                // px, so an offset of -100 leaves 120 - 80 = 40 px.
                temp = ColorUtils.dp2px(context, 40) - (Math.abs(verticalOffset) * 0.8f);
                llLogoParams.height = (int) temp;
                llLogo.setLayoutParams(llLogoParams);

                // The logo is hidden only when the absolute offset is exactly 100. Any other
                // offset, larger ones included, makes it visible again.
                if (Math.abs(verticalOffset) == 100) {
                    llLogo.setVisibility(View.GONE);
                } else {
                    llLogo.setVisibility(View.VISIBLE);
                }
            }
        });

        banner.g(new a_2() {
            @Override
            public void l(int position) {
                // The tap reads the bannerList field at click time, so after a refresh it routes
                // to the URL of the newest reply's item at that position.
                UrlRouter.route(context, bannerList.get(position).getUrl());
            }
        });

        refreshLayout.setOnRefreshListener(new c_2() {
            @Override
            public void b(j_2 refreshlayout) {
                // Clearing the cache makes showLoading treat the coming load as having nothing to
                // show, which puts the loading view back before lazyLoad runs.
                cachedJson = null;
                lazyLoad();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Every full reload goes through this one call: "index", with null parameters and a false
        // flag. Pull-to-refresh, the retry button and onActivityResult all use this same request.
        presenter.postData(context, "index", null, false);
    }

    @Override
    public void showShareResult(String result) {
        // The raw reply is stored before parsing. This way showLoading sees non-empty content even
        // if a later JSONException stops the parse partway.
        cachedJson = result;
        refreshLayout.finishRefresh();
        try {
            JSONObject json = new JSONObject(result);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
            // The banner width is the screen width in dp minus 30, converted to pixels, and the
            // height keeps a 345:100 ratio. Example: a width of 1035 px gives a height of 1035 *
            // 100 / 345 = 300 px.
            params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ColorUtils.getScreenWidthDp(context) - 30, context.getResources().getDisplayMetrics());
            params.height = params.width * 100 / 345;
            banner.setLayoutParams(params);

            // initBanner must run after this assignment, because the holder factory and the click
            // listener both read the new list.
            bannerList = JsonUtils.fromJsonArray(json.optString("banner"), DiscoveryBannerBean.class);
            initBanner();
            //显示通知图标
            if (json.optBoolean("is_message")) {
                ivDot.setVisibility(View.VISIBLE);
            } else {
                ivDot.setVisibility(View.GONE);
            }
            // initMenuGrid rebuilds every page from this list, so the old grid pages are dropped
            // on each reply.
            menuList = JsonUtils.fromJsonArray(json.optString("block"), DiscoveryMenuBean.class);
            initMenuGrid();

            //会员中心到期提示
            if (json.has("memberexpire")) {
                JSONObject memberexpire = json.optJSONObject("memberexpire");
                if (memberexpire.optBoolean("is_notice")) {
                    // Level 0 maps to 1 and every other level maps to one less. For example, level
                    // 3 becomes 2, and that value is passed to MembershipCenterActivity.
                    int level = memberexpire.optInt("level") == 0 ? 1 : memberexpire.optInt("level") - 1;
                    String msg;
                    // A day count of zero or less chooses the already-expired wording; otherwise
                    // the day string is placed inside the message text.
                    if (memberexpire.optInt("day") <= 0) {
                        msg = "您的会员资格已到期，我们衷心邀请您续费，以免影响您使用";
                    } else {
                        msg = "您的会员资格于" + memberexpire.optString("day") + "天后到期，我们衷心邀请您续费，以免影响您使用";
                    }
                    final int membershipLevel = level;
                    // The builder gets the chosen message and two click handlers; each handler
                    // dismisses the dialog, and only the first one also opens the membership
                    // center.
                    dialogBuilder = new CustomAlertDialogue.Builder(context)
                            .Y(CustomAlertDialogue.o.DIALOGUE)
                            .Z("尊敬的新华丝路会员")
                            .M(msg)
                            .V("续费")
                            .O("残忍拒绝")
                            .K(4)
                            .X(0.85f)
                            .W(16)
                            .U(R.color.color_333333)
                            .N(R.color.color_999999)
                            .S(new CustomAlertDialogue.n() {
                                @Override
                                public void a(View view, Dialog dialog) {
                                    dialog.dismiss();
                                    // The level copied into the final local before building the
                                    // dialog is the value sent here, since the lambda-like handler
                                    // can only capture effectively final values.
                                    intent = new Intent(new Intent(context, MembershipCenterActivity.class));
                                    intent.putExtra("level", membershipLevel);
                                    startActivity(intent);
                                }
                            })
                            .R(new CustomAlertDialogue.m() {
                                @Override
                                public void a(View view, Dialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .L(getActivity().getWindow().getDecorView());
                    dialogBuilder.a();
                    // The stored time is in seconds, as is the current time below. The a0 call and
                    // the new timestamp happen together only when nothing has been stored, or when
                    // more than a week has passed.
                    long time = UserPrefs.getMemberExpireTime(getContext());
                    String x = "getData: " + time;
                    if (time > 0) {
                        long currentTime = System.currentTimeMillis() / 1000;
                        // 7 * 24 * 3600 = 604800 seconds. A stamp saved 604801 or more seconds ago
                        // passes the check and is replaced by the current time.
                        if (currentTime - time > 7 * 24 * 3600) {
                            dialogBuilder.a0();
                            UserPrefs.setMemberExpireTime(getContext(), System.currentTimeMillis() / 1000);
                        }
                    } else {
                        // A stored time of zero or less counts as never recorded, so this path
                        // always runs a0 and saves the first timestamp.
                        dialogBuilder.a0();
                        UserPrefs.setMemberExpireTime(getContext(), System.currentTimeMillis() / 1000);
                    }
                }
            }


            // initHeadlines pairs these items two per flipper row, so the list order decides which
            // titles share a row.
            headlineList = JsonUtils.fromJsonArray(json.optString("headline"), FlipperBean.class);
            initHeadlines();


            // The report object drives the headline texts of the think-tank section. The count
            // text goes into txtReportNum unchanged.
            JSONObject report = json.optJSONObject("report");
            txtReportName.setText(report.optString("name"));
            txtReportLabel1.setText(report.optString("one"));
            txtReportNum.setText(report.optString("count"));
            txtReportLabel2.setText(report.optString("two"));
            txtReportContent.setText(report.optString("content"));

            // The loading view is hidden and the content shown at this step, after the banner,
            // menu, dialog, headline and report parts have been applied.
            loadingView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            // The tank array becomes the horizontal report row; initReportList builds a new
            // adapter over it.
            reportList = JsonUtils.fromJsonArray(json.optString("tank"), ReportBean.class);
            initReportList();


            JSONObject data = json.optJSONObject("data");
            // All three statistic views share the typeface from StringUtils before their spans are
            // applied.
            txtZbTotal.setTypeface(StringUtils.getTypeface(context));
            txtZbRefresh.setTypeface(StringUtils.getTypeface(context));
            txtZbSub.setTypeface(StringUtils.getTypeface(context));
            // The values are looked up under the data object's own keys. Each one passes through
            // buildStatSpan, so any non-numeric last character is drawn smaller.
            txtZbTotal.setText(buildStatSpan(data.optString("指标总数")));
            txtZbRefresh.setText(buildStatSpan(data.optString("每天更新指标数")));
            txtZbSub.setText(buildStatSpan(data.optString("订阅指标")));


            final JSONObject nation;
            // When nation holds JSON null, optString returns the text "null"; this test sends that
            // case to the no-report branch at the end.
            if (!"null".equals(json.optJSONObject("customization").optString("nation"))) {
                nation = json.optJSONObject("customization").optJSONObject("nation");
                txtCountry.setText(nation.optString("name"));
                // Remote images load on Wi-Fi, or when the iswifi preference is empty. Otherwise
                // all five views get the local stub resource, and every one of them uses the same
                // nation image.
                if (NetworkUtils.isWifiConnected(context) || StringUtils.isEmpty(PreferenceUtils.getString("iswifi"))) {
                    ivCountry.setImageURI(Uri.parse(nation.optString("image")));
                    ivCountry1.setImageURI(Uri.parse(nation.optString("image")));
                    ivCountry2.setImageURI(Uri.parse(nation.optString("image")));
                    ivCountry3.setImageURI(Uri.parse(nation.optString("image")));
                    ivCountry4.setImageURI(Uri.parse(nation.optString("image")));
                } else {
                    ivCountry.setActualImageResource(R.mipmap.ic_stub);
                    ivCountry1.setActualImageResource(R.mipmap.ic_stub);
                    ivCountry2.setActualImageResource(R.mipmap.ic_stub);
                    ivCountry3.setActualImageResource(R.mipmap.ic_stub);
                    ivCountry4.setActualImageResource(R.mipmap.ic_stub);
                }

                // Each of the four section titles is the nation name followed by a fixed suffix,
                // read again from the same customization.nation object.
                txtData.setText(json.optJSONObject("customization").optJSONObject("nation").optString("name") +
                        "最新数据");
                txtCountryReporter.setText(json.optJSONObject("customization").optJSONObject("nation").optString("name") +
                        "首席记者");
                txtInfomation.setText(json.optJSONObject("customization").optJSONObject("nation").optString("name") +
                        "热门资讯");
                txtCulture.setText(json.optJSONObject("customization").optJSONObject("nation").optString("name") +
                        "旅游文化");


                //有国别报告
                if (json.optJSONObject("customization").has("report") &&
                        !StringUtils.isEmpty(json.optJSONObject("customization").optString("report")) &&
                        json.optJSONObject("customization").optJSONArray("report").length() > 0) {
                    // Reached only when customization.report exists, is non-empty text, and is an
                    // array with at least one element. In that case the report banner replaces the
                    // no-report image.
                    rlDingZhi.setVisibility(View.VISIBLE);
                    bannerDingZhi.setVisibility(View.VISIBLE);
                    ivNoReport.setVisibility(View.GONE);
                    dingZhiBannerList = JsonUtils.fromJsonArray(json.optJSONObject("customization").optString("report"), DingZhiBannerBean.class);

                    // Looping is on only with two or more items, so a single report does not
                    // cycle.
                    if (dingZhiBannerList.size() > 1) {
                        bannerDingZhi.setCanLoop(true);
                        bannerDingZhi.k(true);
                    } else {
                        bannerDingZhi.setCanLoop(false);
                        bannerDingZhi.k(false);
                    }

                    // The factory makes a DingZhiBannerHolderView over the same list that is
                    // passed as the page data.
                    bannerDingZhi.j(new com.bigkoo.convenientbanner.b.a_2() {
                        @Override
                        public Object a() {
                            return new DingZhiBannerHolderView(context, dingZhiBannerList);
                        }
                    }, dingZhiBannerList);
                    //设置两个点图片作为翻页指示器，不设置则没有指示器
                    bannerDingZhi.h(new int[]{R.mipmap.dot_unselected, R.mipmap.dot_selected});
                    bannerDingZhi.l(5000);
                    //设置指示器的方向
                    bannerDingZhi.i(ConvenientBanner.b_2.CENTER_HORIZONTAL);
                    bannerDingZhi.setManualPageable(true);

                    // The tap passes the tapped item's typeid plus the nation's name and proid.
                    // nation is final so that this listener can capture it.
                    bannerDingZhi.g(new a_2() {
                        @Override
                        public void l(int position) {
                            intent = new Intent(context, ReportCountryDetailActivity.class);
                            intent.putExtra("type", dingZhiBannerList.get(position).getTypeid());
                            intent.putExtra("name", nation.optString("name"));
                            intent.putExtra("proid", nation.optString("proid"));
                            startActivity(intent);
                        }
                    });
                } else {
                    // Customization with no usable report still shows the container, but shows the
                    // no-report image in place of the banner.
                    rlDingZhi.setVisibility(View.VISIBLE);
                    bannerDingZhi.setVisibility(View.GONE);
                    ivNoReport.setVisibility(View.VISIBLE);
                }
            } else {
                // The same fallback as above, used when the nation is JSON null.
                rlDingZhi.setVisibility(View.VISIBLE);
                bannerDingZhi.setVisibility(View.GONE);
                ivNoReport.setVisibility(View.VISIBLE);
            }

            // initNewDataList rebuilds the vertical list and its click handling over the new list.
            newDataList = JsonUtils.fromJsonArray(json.optString("newdata"), NewDataBean.class);
            initNewDataList();


            // The journalist object is read twice. The raw JSONObject fills the visible fields,
            // and the ReporterBean decides clickability and supplies the click extras.
            final JSONObject reportUser = json.optJSONObject("journalist");
            reporter = JsonUtils.fromJson(json.optString("journalist"), ReporterBean.class);
            if (reporter != null) {
                // Only is_chief equal to 1 shows the reporter details and allows clicks; any other
                // value, or no bean at all, shows the no-data image.
                if (reporter.getIs_chief() == 1) {
                    llReporter.setClickable(true);
                    llReporterData.setVisibility(View.VISIBLE);
                    ivReporterNoData.setVisibility(View.GONE);
                } else {
                    llReporter.setClickable(false);
                    llReporterData.setVisibility(View.GONE);
                    ivReporterNoData.setVisibility(View.VISIBLE);
                }
            } else {
                llReporter.setClickable(false);
                llReporterData.setVisibility(View.GONE);
                ivReporterNoData.setVisibility(View.VISIBLE);
            }

            // The name, photo, tags and advice are filled whenever the object exists, whatever
            // is_chief says. The advice is parsed as HTML.
            if (reportUser != null) {
                StringUtils.loadImage(context, reportUser.optString("photo"), ivReporterAvater);
                txtReporterName.setText(reportUser.optString("name"));
                txtTags.setText(reportUser.optString("tags"));
                txtAdvise.setText(Html.fromHtml(reportUser.optString("advice")));
            }


            // The hotinformation and culture strings are passed on to the presenter;
            // showShareCancel and showShareError then rebuild the hot and culture rows from JSON.
            presenter.removeItem(json.optString("hotinformation"));
            presenter.queryItem(json.optString("culture"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The menu is split into pages of ten. For example, 23 items give ceil(2.3) = 3 pages holding
     * 10, 10 and 3 items, and each page is its own GridView inside the ViewPager.
     */
    private void initMenuGrid() {
        int pageSize = 10;
        int pageCount = (int) Math.ceil(menuList.size() * 1.0 / pageSize);
        List<View> gridViews = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            GridView grid = (GridView) getLayoutInflater().inflate(R.layout.view_grid_menu, viewPager, false);
            // Each PagedMenuAdapter gets the full list plus its page index and page size.
            grid.setAdapter(new PagedMenuAdapter(context, menuList, i, pageSize));
            gridViews.add(grid);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The 10 here must match pageSize, or taps resolve to the wrong item. Example:
                    // position 4 on page 1 maps to menuList index 14.
                    int index = currentMenuPage * 10 + position;
                    // Ids 0 to 10 route to a URL, an EventBus event, an activity or a message. Any
                    // other id does nothing except the tracking call.
                    switch (menuList.get(index).getId()) {
                        case 0:
                            UrlRouter.routeWithTitle(context, menuList.get(index).getUrl(), menuList.get(index).getName());
                            break;
                        case 1:
                            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(10015, ""));
                            break;
                        case 2:
                            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(10014, ""));
                            break;
                        case 3:
                            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(10010, ""));
                            break;
                        case 4:
                            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(10011, ""));
                            break;
                        case 5:
                            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(10012, ""));
                            break;
                        case 6:
                            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(10013, ""));
                            break;
                        case 7:
                            startActivity(new Intent(context, MenuCasesActivity.class));
                            break;
                        case 8:
                            startActivity(new Intent(context, MenuIntellectualPropertyActivity.class));
                            break;
                        case 9:
                            showMessage("开发中...");
                            break;
                        case 10:
                            startActivity(new Intent(context, MenuGardenActivity.class));
                            break;
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
        }
        // A fresh adapter always opens on the first page, so the page index is reset to match
        // before any tap or dot update.
        currentMenuPage = 0;
        viewPager.setAdapter(new ViewPagerAdapter(gridViews));

        // Dots appear only with more than ten items, that is, at least two pages. The first dot
        // starts out selected.
        if (menuList.size() > 10) {
            llDot.removeAllViews();
            llDot.setVisibility(View.VISIBLE);
            for (int i = 0; i < pageCount; i++) {
                llDot.addView(getLayoutInflater().inflate(R.layout.viewpager_dot, null));
            }
            ((ImageView) llDot.getChildAt(0).findViewById(R.id.iv_dot)).setImageResource(R.mipmap.dot_selected);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                // The old page's dot is cleared before currentMenuPage moves, so the previous
                // index is still known when its dot is switched off.
                @Override
                public void onPageSelected(int i) {
                    ((ImageView) llDot.getChildAt(currentMenuPage).findViewById(R.id.iv_dot)).setImageResource(R.mipmap.dot_unselected);
                    ((ImageView) llDot.getChildAt(i).findViewById(R.id.iv_dot)).setImageResource(R.mipmap.dot_selected);
                    currentMenuPage = i;
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        } else {
            // A single page needs no indicator, so the dot row is hidden.
            llDot.setVisibility(View.GONE);
        }
    }

    /**
     * The banner gets bannerList together with a factory that wraps the same list in a
     * BannerHolder, plus a pair of white dot drawables.
     */
    private void initBanner() {
        banner.j(new com.bigkoo.convenientbanner.b.a_2() {
            @Override
            public Object a() {
                return new BannerHolder(context, bannerList);
            }
        }, bannerList)
                .h(new int[]{R.mipmap.dot_unselected_white, R.mipmap.dot_selected_white});
        banner.l(3000);
        //设置指示器的方向
        banner.i(ConvenientBanner.b_2.CENTER_HORIZONTAL);
        banner.setManualPageable(true);
    }

    private void initHeadlines() {
        // All rows are removed first so that a refresh does not add headlines on top of the old
        // ones.
        flipper.removeAllViews();
        int rowNum;
        // Rows hold two titles each. For example, 5 headlines give 5 / 2 + 1 = 3 rows, and the
        // last row shows only item 4.
        if (headlineList.size() % 2 == 0) {
            rowNum = headlineList.size() / 2;
        } else {
            rowNum = headlineList.size() / 2 + 1;
        }

        for (int i = 0; i < rowNum; i++) {
            View view = View.inflate(getActivity(), R.layout.layout_headline, null);
            TextView txtLeft = (TextView) view.findViewById(R.id.txt_leftTitle);
            TextView txtRight = (TextView) view.findViewById(R.id.txt_rightTitle);
            txtLeft.setText(headlineList.get(i * 2).getTitle());
            // This guard leaves the right title empty on the final row when the count is odd.
            if (i * 2 + 1 < headlineList.size()) {
                txtRight.setText(headlineList.get(i * 2 + 1).getTitle());
            }
            flipper.addView(view);
        }
    }

    private void initReportList() {
        reportAdapter = new BaseRecyclerAdapter<ReportBean>(context, reportList, R.layout.item_zhiku) {
            @Override
            public void convert(BaseRecyclerHolder holder, ReportBean reportBean, int position, boolean isScrolling) {

                // Only the last card gets a 15-unit right margin as well, which keeps end padding
                // after the final item of the horizontal row.
                if (position == reportList.size() - 1) {
                    holder.setMargins2(R.id.ll_introduce, context, 15, 0, 15, 0);
                } else {
                    holder.setMargins2(R.id.ll_introduce, context, 15, 0, 0, 0);
                }

                holder.setFrescoImage(R.id.iv_img, reportBean.getThumb());
                holder.setText2(R.id.txt_content, reportBean.getName());
                holder.setText2(R.id.txt_introduce, reportBean.getMemo());
                holder.setText2(R.id.txt_time, "最新:" + reportBean.getPublish());
                // mid equal to 2 shows the report_ready state image; every other value shows
                // report_new.
                if (reportBean.getMid() == 2) {
                    holder.setImageResource2(R.id.iv_state, R.mipmap.report_ready);
                } else {
                    holder.setImageResource2(R.id.iv_state, R.mipmap.report_new);
                }

            }
        };
        rvZhiKu.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                intent = new Intent(context, ReportModuleActivity.class);
                // The bean goes across as a Serializable extra; the cast requires ReportBean to
                // implement Serializable.
                intent.putExtra("report", (Serializable) reportList.get(position));
                startActivity(intent);
            }
        });
    }

    private void initNewDataList() {
        newDataAdapter = new BaseRecyclerAdapter<NewDataBean>(context, newDataList, R.layout.item_newdata) {
            @Override
            public void convert(BaseRecyclerHolder holder, NewDataBean newDataBean, int position, boolean isScrolling) {
                // The divider is hidden on the last row only, so no separator trails the list.
                if (position == newDataList.size() - 1) {
                    holder.setVisible(R.id.view_spit, false);
                } else {
                    holder.setVisible(R.id.view_spit, true);
                }
                holder.setText2(R.id.txt_exponent, newDataBean.getBasics_name());
                holder.setText2(R.id.txt_country, newDataBean.getCountry_cn_simplename());

                LineChart lineChart = (LineChart) holder.findView(R.id.chart_line);
                // The chart appears only when the quantitative list is non-empty. INVISIBLE,
                // unlike GONE, keeps the row height the same in both cases.
                if (newDataBean.getQuantitative() != null && newDataBean.getQuantitative().size() > 0) {
                    lineChart.setVisibility(View.VISIBLE);
                    chartHelper = new ChartHelper2(context, lineChart);
                    chartHelper.populateStrings(newDataBean.getQuantitative(), "");
                    lineChart.invalidate();
                } else {
                    lineChart.setVisibility(View.INVISIBLE);
                }

                holder.setText2(R.id.txt_date, newDataBean.getValde());
                holder.setText2(R.id.txt_float, newDataBean.getFloatnum());
                // An empty float value, or one without a minus sign, shows green; any value
                // containing "-" shows red. For example, "-2.3%" is red and "1.5%" is green.
                if (StringUtils.isEmpty(newDataBean.getFloatnum()) || !newDataBean.getFloatnum().contains("-")) {
                    holder.setTextColor2(R.id.txt_float, Color.parseColor("#7ED321"));
                } else {
                    holder.setTextColor2(R.id.txt_float, Color.parseColor("#FF677A"));
                }
            }
        };
        rvNewData.setAdapter(newDataAdapter);
        newDataAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                intent = new Intent(context, ExponentActivity1.class);
                // The detail screen identifies the series by country short name and indicator
                // name, both taken from the tapped row.
                intent.putExtra("country", newDataList.get(position).getCountry_cn_simplename());
                intent.putExtra("exponentStr", newDataList.get(position).getBasics_name());
                startActivity(intent);
            }
        });
    }

    private void initHotList() {
        // The hot row works like the report row: a right margin on the last card, then a thumbnail
        // and title. A tap opens the article by contentid and psn.
        hotAdapter = new BaseRecyclerAdapter<SubjectBean>(context, hotList, R.layout.item_subject) {
            @Override
            public void convert(BaseRecyclerHolder holder, SubjectBean subjectBean, int position, boolean isScrolling) {
                if (position == hotList.size() - 1) {
                    holder.setMargins2(R.id.ll_introduce, context, 15, 0, 15, 0);
                } else {
                    holder.setMargins2(R.id.ll_introduce, context, 15, 0, 0, 0);
                }
                holder.setFrescoImage(R.id.iv_img, subjectBean.getThumb());
                holder.setText2(R.id.txt_content, subjectBean.getTitle());
            }
        };
        rvHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                intent = new Intent(context, ArticleDetailActivity.class);
                intent.putExtra("contentid", hotList.get(position).getContentid());
                intent.putExtra("psn", hotList.get(position).getPsn());
                startActivity(intent);
            }
        });
    }

    private void initCultureList() {
        // The culture row mirrors the hot row but reads cultureList, which showShareError fills.
        cultureAdapter = new BaseRecyclerAdapter<SubjectBean>(context, cultureList, R.layout.item_subject) {
            @Override
            public void convert(BaseRecyclerHolder holder, SubjectBean subjectBean, int position, boolean isScrolling) {
                if (position == cultureList.size() - 1) {
                    holder.setMargins2(R.id.ll_introduce, context, 15, 0, 15, 0);
                } else {
                    holder.setMargins2(R.id.ll_introduce, context, 15, 0, 0, 0);
                }
                holder.setFrescoImage(R.id.iv_img, subjectBean.getThumb());
                holder.setText2(R.id.txt_content, subjectBean.getTitle());
            }
        };
        rvCulture.setAdapter(cultureAdapter);
        cultureAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                intent = new Intent(context, ArticleDetailActivity.class);
                intent.putExtra("contentid", cultureList.get(position).getContentid());
                intent.putExtra("psn", cultureList.get(position).getPsn());
                startActivity(intent);
            }
        });
    }

    //申请相机权限
    @AfterPermissionGranted(256)
    private void requestPermission() {

        // Because of the AfterPermissionGranted annotation with 256, EasyPermissions can call this
        // method again after a grant for that code, and then the first branch opens the scanner.
        if (EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            startActivity(new Intent(context, CaptureActivity.class));
        } else {
            EasyPermissions.requestPermissions(this, "您需要开启相机权限", 256, Manifest.permission.CAMERA);
        }
    }

    @Override
    @OnClick({R.id.txt_country, R.id.txt_country_1, R.id.txt_search, R.id.ll_right,
            R.id.iv_global_data, R.id.txt_country_reporter, R.id.ll_reporter, R.id.txt_refreshData,
            R.id.iv_scan, R.id.iv_more_news, R.id.txt_consult})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            //国别
            case R.id.txt_country:
            case R.id.txt_country_1:
                // This local stays in scope for the rest of the switch block. That is why the
                // later cases write this.intent to reach the inherited field.
                Intent intent = new Intent(context, InterestCountryActivity.class);
                intent.putExtra("country", txtCountry.getText().toString());
                // The current country text goes along with request code 4096. onActivityResult
                // reloads on result code 8192 without checking the request code.
                startActivityForResult(intent, 4096);
                break;
            case R.id.iv_more_news:
                // The more-news button posts the same event as menu id 3.
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(10010, ""));
                break;
            case R.id.iv_scan:
                requestPermission();
                break;
            case R.id.txt_search:
                startActivity(new Intent(context, SearchActivity.class));
                break;
            case R.id.ll_right:
                startActivity(new Intent(context, MessageActivity.class));
                break;

            case R.id.iv_global_data:
                startActivity(new Intent(context, MenuGlobalDataActivity.class));
                break;
            case R.id.txt_country_reporter:
                startActivity(new Intent(context, ReportChooseCountryActivity.class));
                break;

            case R.id.ll_reporter:
                this.intent = new Intent(context, ReporterDetailActivity.class);
                // Uses the reporter from the last reply; the view is clickable only when that
                // reporter has is_chief equal to 1.
                this.intent.putExtra("spaceid", reporter.getSpaceid());
                startActivity(this.intent);
                break;

            case R.id.txt_consult:
                this.intent = new Intent(context, PostConsultFormActivity.class);
                // The whole ReporterBean is passed to the consult form as an extra.
                this.intent.putExtra("reporterBean", reporter);
                startActivity(this.intent);
                break;

            case R.id.txt_refreshData:
                // The retry path shows the loading view and hides the no-data layout before asking
                // for index again.
                loadingView.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                lazyLoad();
                break;
        }
        // The tracking call runs after every branch, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // With a cached reply the content stays visible and the loading view is hidden. Without
        // one, both the loading and no-data layouts are shown.
        if (loadingView != null && !TextUtils.isEmpty(cachedJson)) {
            loadingView.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
        if (refreshLayout != null) {
            // Both refresh states are ended here, so the pull indicator never stays open while
            // loading.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The headline flipper runs only while the fragment is visible to the user.
        if (!isVisibleToUser) {//不可见时暂停
            flipper.stopFlipping();
        } else {//切换tab时重新开始轮播
            flipper.startFlipping();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The same start and stop rule applies when the fragment is shown or hidden rather than
        // paged.
        if (!hidden) {
            flipper.startFlipping();
        } else {
            flipper.stopFlipping();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns the text unchanged when it ends in digits. Otherwise the last character gets a 30 px
     * absolute size and normal style. The input must be non-empty, because the span covers its
     * final character.
     */
    private SpannableString buildStatSpan(String raw) {
        String pattern = "\\d+$";
        Pattern p = Pattern.compile(pattern);
        Matcher matcher = p.matcher(raw);
        // "12345" matches \d+$ and stays plain; "1200+" fails the match, so only "+" is resized.
        if (matcher.find()) {
            return new SpannableString(raw);
        } else {
            //末尾单位字符缩小显示
            SpannableString spanString = new SpannableString(raw);
            // The size constructor used here takes pixels, so the unit character is 30 px on every
            // screen density.
            spanString.setSpan(new AbsoluteSizeSpan(30), spanString.length() - 1, spanString.length(), 0);
            spanString.setSpan(new StyleSpan(Typeface.NORMAL), spanString.length() - 1, spanString.length(), 0);
            return spanString;
        }
    }

    @Override
    public void showShareError(String msg) {
        // Only a code of 0 rebuilds the culture row. Any other code, or a parse error, leaves the
        // current list and adapter untouched.
        try {
            JSONObject json = new JSONObject(msg);
            if (json.optInt("code") == 0) {
                cultureList.clear();
                if (json.has("results") && json.optJSONArray("results").length() > 0) {
                    JSONArray jsonArray = json.optJSONArray("results");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Only results whose modelType is content become beans, and a bean is kept
                        // only if its thumb is non-empty. For example, of three results with types
                        // content, video and content, where the third has an empty thumb, one item
                        // is kept.
                        if ("content".equals(jsonArray.optJSONObject(i).optString("modelType"))) {
                            SubjectBean subjectBean = new SubjectBean();
                            subjectBean.setContentid(jsonArray.optJSONObject(i).optString("resourceId"));
                            subjectBean.setThumb(jsonArray.optJSONObject(i).optString("thumb"));
                            subjectBean.setTitle(jsonArray.optJSONObject(i).optString("title"));
                            subjectBean.setPsn(jsonArray.optJSONObject(i).optString("psn"));
                            if (!TextUtils.isEmpty(subjectBean.getThumb())) {
                                cultureList.add(subjectBean);
                            }
                        }
                    }
                }
                // With nothing kept, the placeholder image replaces the list. The adapter is still
                // rebuilt over the empty list below.
                if (cultureList.size() == 0) {
                    ivCulture.setVisibility(View.VISIBLE);
                    rvCulture.setVisibility(View.GONE);
                } else {
                    ivCulture.setVisibility(View.GONE);
                    rvCulture.setVisibility(View.VISIBLE);
                }
                initCultureList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showShareCancel(String msg) {
        try {
            JSONObject json = new JSONObject(msg);
            // The same filtering as for culture, applied to hotList: code 0, modelType content,
            // and a non-empty thumb.
            if (json.optInt("code") == 0) {
                hotList.clear();
                if (json.has("results") && json.optJSONArray("results").length() > 0) {
                    JSONArray jsonArray = json.optJSONArray("results");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if ("content".equals(jsonArray.optJSONObject(i).optString("modelType"))) {
                            SubjectBean subjectBean = new SubjectBean();
                            subjectBean.setContentid(jsonArray.optJSONObject(i).optString("resourceId"));
                            subjectBean.setThumb(jsonArray.optJSONObject(i).optString("thumb"));
                            subjectBean.setTitle(jsonArray.optJSONObject(i).optString("title"));
                            subjectBean.setPsn(jsonArray.optJSONObject(i).optString("psn"));
                            if (!TextUtils.isEmpty(subjectBean.getThumb())) {
                                hotList.add(subjectBean);
                            }
                        }
                    }
                }
                // An empty hot list shows ivHot in place of the RecyclerView.
                if (hotList.size() == 0) {
                    ivHot.setVisibility(View.VISIBLE);
                    rvHot.setVisibility(View.GONE);
                } else {
                    ivHot.setVisibility(View.GONE);
                    rvHot.setVisibility(View.VISIBLE);
                }
                initHotList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 8192 triggers a full index reload, whatever request started the activity.
        if (resultCode == 8192) {
            info.wangchen.simplehud.a_2.i(context, "加载中...", true);
            presenter.postData(context, "index", null, false);
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the scanner only when ActivityStack.getActivity returns a CaptureActivity
        // instance.
        if (ActivityStack.getActivity(CaptureActivity.class) != null) {
            startActivity(new Intent(context, CaptureActivity.class));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on to EasyPermissions is what lets it call the permission callbacks
        // and the annotated requestPermission method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
