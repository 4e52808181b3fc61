/*
 * Lists investment projects in two parts: a horizontal strip of at most eight recommendations and
 * a vertical, paged list filtered by country and industry. initListener starts two presenter
 * requests. showPraise takes the classify and national values and uses them to request
 * recommendations (requestNewsDetail) and the first project page (submitNews). showReplies fills
 * the strip, showReplyResult fills the filter choices, and showCommentError appends each returned
 * page. Pull-to-refresh, load-more and the filter popup share the paging state (pageIndex, token,
 * countryCode, industryCode, classify), and every tap on a project goes through the membership
 * check in openProjectDetail.
 */
package com.drabetro.imsilkroad.ui.discovery.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.popup.SimpleListFilterPopup;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.information.bean.InforBean;
import com.drabetro.imsilkroad.ui.investment.activity.ProjectDetailActivity;
import com.drabetro.imsilkroad.ui.investment.bean.ProjectBean;
import com.drabetro.imsilkroad.ui.consult.presenter.NewsPresenter;
import com.drabetro.imsilkroad.ui.discovery.view.DiscoveryCommentView;
import com.drabetro.imsilkroad.ui.mine.view.VipOpenTipsDialog;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.e.a_2;
import com.scwang.smartrefresh.layout.e.c_2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import info.wangchen.simplehud.SimpleHUD;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuInvestmentProjectActivity extends BaseMvpActivity<NewsPresenter> implements DiscoveryCommentView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.rv_h)
    RecyclerView rvH;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_all_country)
    LinearLayout llAllCountry;
    @BindView(R.id.ll_all_industry)
    LinearLayout llAllIndustry;
    @BindView(R.id.txt_all_country)
    TextView txtAllCountry;
    @BindView(R.id.txt_all_industry)
    TextView txtAllIndustry;

    /**
     * Recommendations from the latest response with code 0. The field stays null until such a
     * response arrives, and a non-zero code leaves the previous value in place.
     */
    private List<InforBean> recommendList;
    private BaseRecyclerAdapter<InforBean> recommendAdapter;
    private BaseRecyclerAdapter<InforBean> projectAdapter;
    /**
     * Every project page received since the last reset to page zero, in arrival order, and item
     * clicks index into it. It is created in initView, so showProjects relies on initView having
     * run first.
     */
    private List<InforBean> allProjects;
    private boolean useDelay = true;
    /**
     * Tells the shared popup's selection handler which filter is open: onClick sets it to 1 for
     * country or 2 for industry.
     */
    private int filterType = 0;
    /**
     * Next page to request. Refresh and any filter choice reset it to 0, and it is raised only
     * after a page that holds results.
     */
    private int pageIndex = 0;
    /**
     * "0" means all countries; any other value is the country name picked in the popup.
     */
    private String countryCode = "0";
    private String industryCode = "0";
    private String industryName = "";
    /**
     * Sent with each page request and replaced by the token in every successful page response.
     */
    private String token = "";
    /**
     * Country for the recommendation request. showPraise overwrites it, and showReplies forces it
     * back to 中国 as a fallback.
     */
    private String nation = "中国";
    private String classify;
    private int isPermission;

    /**
     * Asks the server on every tap whether the member may see project detail. is_permission 1
     * opens ProjectDetailActivity with the tapped item as the inforBean extra. Any other value,
     * including a missing key that optInt reads as 0, shows the VIP dialog instead. The failure
     * and error callbacks are empty, so the tap then has no visible effect.
     */
    private void openProjectDetail(InforBean inforBean) {
        ApiClient.getInstance().requestPost(activity,
                "memberhasproject", null, false, new HttpCallback() {
                    @Override
                    public void onSuccess(String result, String tag) {
                        try {
                            JSONObject jo = new JSONObject(result);
                            isPermission = jo.optInt("is_permission");
                            if (isPermission == 1) {
                                intent = new Intent(activity, ProjectDetailActivity.class);
                                intent.putExtra("inforBean", inforBean);
                                startActivity(intent);
                            } else {
                                new VipOpenTipsDialog(MenuInvestmentProjectActivity.this).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }

                    @Override
                    public void onError(String errorMsg) {

                    }
                });
    }

    /**
     * Merges one page into allProjects. A page requested at pageIndex 0 replaces everything, and
     * later pages are appended. The adapter is created on the first call only; after that, page
     * zero triggers a full refresh and other pages a range notify. Example: with 10 rows shown and
     * a 10-item second page, allProjects grows to 20 and the range starts at 20 - 10 = 10 with
     * length 10.
     */
    private void showProjects(List<InforBean> projectBeans) {
        if (pageIndex == 0) {
            allProjects.clear();
        }
        allProjects.addAll(projectBeans);
        if (projectAdapter == null) {
            projectAdapter = new BaseRecyclerAdapter<InforBean>(activity, allProjects, R.layout.item_vertical_projects) {
                @Override
                public void convert(BaseRecyclerHolder holder, InforBean itemData, int position, boolean isScrolling) {
                    // Each row's extra fields come from a JSON string in the item's description,
                    // parsed again every time the row is bound.
                    ProjectBean projectBean = JsonUtils.fromJson(itemData.getDescription(), ProjectBean.class);
                    holder.setText2(R.id.txt_title, itemData.getTitle());
                    holder.setText2(R.id.txt_number, "编号:" + projectBean.getDesProjectNo());
                    holder.setText2(R.id.txt_industry, "行业:" + projectBean.getDesIndustry());
                    holder.setText2(R.id.txt_approve_number, "区域:" + projectBean.getDesRegion());
                    holder.setText2(R.id.txt_date, projectBean.getDesStartTime());
                    holder.setText2(R.id.txt_scale, StringUtils.toDisplayString((projectBean.getDesInvestScale())));
                }
            };
            recyclerView.setAdapter(projectAdapter);
        } else if (pageIndex == 0) {
            projectAdapter.notifyDataSetChanged();
        } else {
            // 只通知新追加的这一段数据
            projectAdapter.m(allProjects.size() - projectBeans.size(), projectBeans.size());
        }

        // Registered again on every call. The listener reads allProjects at click time, so a
        // position refers to the list as it stands then.
        projectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                openProjectDetail(allProjects.get(position));
            }
        });
    }

    /**
     * Builds the strip from at most the first eight recommendations. Clicks read recommendList at
     * the same position, which matches because the sublist starts at index 0; with 12
     * recommendations, for example, positions 0 to 7 are shown.
     */
    private void showRecommend() {
        recommendAdapter = new BaseRecyclerAdapter<InforBean>(activity, recommendList.size() > 8 ? recommendList.subList(0, 8) : recommendList, R.layout.item_recommend) {
            @Override
            public void convert(BaseRecyclerHolder holder, InforBean itemData, int position, boolean isScrolling) {
                // The first card gets a 15 left margin. The last shown card, at position min(size,
                // 8) - 1 (7 when there are 12 items), gets 10 left and 15 right. All other cards
                // get 10 left.
                if (position == 0) {
                    holder.setMargins2(R.id.ll_root, activity, 15, 0, 0, 0);
                } else if (position == Math.min(recommendList.size(), 8) - 1) {
                    holder.setMargins2(R.id.ll_root, activity, 10, 0, 15, 0);
                } else {
                    holder.setMargins2(R.id.ll_root, activity, 10, 0, 0, 0);
                }
                holder.setFrescoImage(R.id.sdv_project, itemData.getThumb());
                holder.setText2(R.id.txt_title, itemData.getTitle());
                ProjectBean projectBean = JsonUtils.fromJson(itemData.getDescription(), ProjectBean.class);
                holder.setText2(R.id.txt_investment_scale, StringUtils.toDisplayString(projectBean.getDesInvestScale()));
                // The scale text takes one color when its display string equals 待商议 and the other
                // color for every other value.
                if ("待商议".equals(StringUtils.toDisplayString(projectBean.getDesInvestScale()))) {
                    holder.setTextColor2(R.id.txt_investment_scale, Color.parseColor("#F5A623"));
                } else {
                    holder.setTextColor2(R.id.txt_investment_scale, Color.parseColor("#4585F5"));
                }

            }
        };
        rvH.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                openProjectDetail(recommendList.get(position));
            }
        });
    }

    @Override
    protected void initView2() {
        presenter = new NewsPresenter();
    }

    /**
     * On top of the base behaviour, this dismisses the loading HUD shown after a filter choice and
     * ends any refresh or load-more animation. refreshLayout is checked for null because unbind
     * sets it to null.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        SimpleHUD.dismiss();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.colorPrimary).statusBarDarkFont(true, 0.0f);
        mImmersionBar.init();

        setContentView(R.layout.activity_menu_investment_project);
    }

    /**
     * Starts the first two requests. The project list itself is first requested from showPraise,
     * once classify is known.
     */
    @Override
    protected void initListener() {
        presenter.loadNewsWithParams(activity, "rojectselection", null, false);
        presenter.loadNews(activity, "getconditions", false);
    }

    private List<String> countryList;
    private List<String> industryList;
    private SimpleListFilterPopup filterPopup;

    /**
     * Prepares empty lists and layouts before any response arrives, and keeps the empty state
     * until showCommentError calls showContent.
     */
    @Override
    protected void initView() {
        txtTitle.setText("投资项目");
        loadingView.showEmpty();
        countryList = new ArrayList<>();
        industryList = new ArrayList<>();
        allProjects = new ArrayList<>();
        rvH.setLayoutManager(new FullyLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // Pull-to-refresh restarts at page 0 with the current filters, so the next page response
        // clears allProjects before adding to it.
        refreshLayout.setOnRefreshListener(new c_2() {
            @Override
            public void b(j_2 refreshLayout) {
                pageIndex = 0;
                presenter.submitNews(token, pageIndex, countryCode, classify, industryCode);
            }
        });
        // Load-more sends the current pageIndex, which showCommentError has already moved past the
        // last non-empty page.
        refreshLayout.setOnLoadMoreListener(new a_2() {
            @Override
            public void g(j_2 refreshLayout) {
                presenter.submitNews(token, pageIndex, countryCode, classify, industryCode);
            }
        });

        filterPopup = new SimpleListFilterPopup(activity, new SimpleListFilterPopup.SimpleSelectListener() {
            @Override
            public void onItemSelected(int position, String itemName) {
                switch (filterType) {
                    case 1:
                        // 全球 maps back to "0" (all countries); any other country is sent by its
                        // name.
                        if ("全球".equals(itemName)) {
                            countryCode = "0";
                        } else {
                            countryCode = itemName;
                        }
                        txtAllCountry.setText(itemName);
                        break;
                    case 2:
                        // The industry code is the item's position in industryList, so the third
                        // entry sends "2". The code therefore depends on the list order received
                        // in showReplyResult.
                        industryCode = String.valueOf(position);
                        industryName = itemName;
                        txtAllIndustry.setText(itemName);
                        break;
                }
                // Any selection shows the HUD and restarts paging at page 0 with the new filters.
                SimpleHUD.showLoadingMessage(activity, "加载中...", true);
                pageIndex = 0;
                presenter.submitNews(token,pageIndex, countryCode, classify, industryCode);
            }

            @Override
            public void onDismiss() {
                txtAllCountry.setSelected(false);
                txtAllIndustry.setSelected(false);
            }
        });
        filterPopup.init();
    }

    /**
     * Takes recommendations from a response with code 0. If none arrive and the country is not yet
     * 中国, it switches to 中国 and asks again with the same classify. An empty second answer then
     * finds nation already 中国 and stops, so each empty result triggers at most one fallback
     * request. A JSON error skips parsing but still runs this check.
     */
    @Override
    public void showReplies(String replies) {
        try {
            JSONObject jsonObject = new JSONObject(replies);
            int code = jsonObject.optInt("code");
            if (code == 0) {
                recommendList = JsonUtils.fromJsonArray(jsonObject.optString("results"), InforBean.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (recommendList == null || recommendList.size() == 0) {
            if ("中国".equals(nation)) {
                return;
            }
            nation = "中国";
            presenter.requestNewsDetail(nation, classify);
        } else {
            showRecommend();
        }
    }

    /**
     * classify is set only here, so any page request sent before this response carries a null
     * classify.
     */
    @Override
    public void showPraise(String praise) {
        try {
            JSONObject jsonObject = new JSONObject(praise);
            classify = jsonObject.optString("classify");
            nation = jsonObject.optString("national");
            presenter.requestNewsDetail(nation, classify);
            presenter.submitNews(token, pageIndex, countryCode, classify, industryCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each filter list is replaced only when its key is present; otherwise the empty list from
     * initView stays.
     */
    @Override
    public void showReplyResult(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            if (jsonObject.has("nation")) {
                countryList = JsonUtils.fromJsonArray(jsonObject.optString("nation"), String.class);
            }

            if (jsonObject.has("industry")) {
                industryList = JsonUtils.fromJsonArray(jsonObject.optString("industry"), String.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the country or industry popup. It sets filterType, collapses the app bar, highlights
     * the label, preselects the current choice and loads that filter's list. With useDelay set,
     * the popup is posted to show 270 ms later on the tapped view; otherwise it shows at once.
     * Every click, including back, is then passed to SensorsDataAutoTrackHelper.
     */
    @Override
    @OnClick({R.id.txt_back, R.id.ll_all_country, R.id.ll_all_industry})
    @SensorsDataInstrumented
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.ll_all_country:
                filterType = 1;
                mAppBarLayout.setExpanded(false);
                txtAllCountry.setSelected(true);
                // Country code "0" is given to the popup as 全球, so the all-countries row shows as
                // selected.
                filterPopup.setSelectedItem("0".equals(countryCode) ? "全球" : countryCode);
                filterPopup.updateList(countryList);
                if (useDelay) {
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            filterPopup.show(llAllCountry);
                        }
                    }, 270);
                } else {
                    filterPopup.show(llAllCountry);
                }
                break;
            case R.id.ll_all_industry:
                filterType = 2;
                mAppBarLayout.setExpanded(false);
                txtAllIndustry.setSelected(true);
                filterPopup.setSelectedItem(industryName);
                filterPopup.updateList(industryList);
                if (useDelay) {
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            filterPopup.show(llAllIndustry);
                        }
                    }, 270);
                } else {
                    filterPopup.show(llAllIndustry);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Handles a page of projects despite its name. On code 0 it stores the new token and appends
     * the results, moving pageIndex on only when results exist. An empty page still goes through
     * showProjects, which clears the list at page 0. A non-zero code changes nothing, and the
     * content view is shown in every case, even after a JSON error.
     */
    @Override
    public void showCommentError(String errorResponse) {
        try {
            JSONObject jo = new JSONObject(errorResponse);
            int code = jo.optInt("code");
            if (code == 0) {
                token = jo.optString("token");
                if (jo.has("results") && jo.optJSONArray("results").length() > 0) {
                    showProjects(JsonUtils.fromJsonArray(jo.optString("results"), InforBean.class));
                    pageIndex++;
                } else {
                    showProjects(new ArrayList<InforBean>());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingView.showContent();
    }
}
