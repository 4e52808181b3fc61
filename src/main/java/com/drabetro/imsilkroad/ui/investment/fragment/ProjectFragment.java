/*
 * Shows an investment project tab with a horizontal strip of at most eight recommended projects, a
 * paged vertical project list and a popup for filtering by country or industry. showPraise reads
 * classify and national, then asks for recommendations and for a page of projects. showReplies
 * fills the strip and retries once with 中国 when another region returns nothing. showReplyResult
 * supplies the nation and industry lists the popup shows. Every list request sends token, page,
 * country, classify and industryId, and choosing a filter or refreshing resets page to 0. Opening
 * a project first posts "memberhasproject" and opens the detail screen only when is_permission is
 * 1.
 */
package com.drabetro.imsilkroad.ui.investment.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpFragment;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.popup.SimpleListFilterPopup;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.consult.presenter.NewsPresenter;
import com.drabetro.imsilkroad.ui.discovery.view.DiscoveryCommentView;
import com.drabetro.imsilkroad.ui.information.bean.InforBean;
import com.drabetro.imsilkroad.ui.investment.activity.ProjectDetailActivity;
import com.drabetro.imsilkroad.ui.investment.bean.ProjectBean;
import com.drabetro.imsilkroad.ui.mine.view.VipOpenTipsDialog;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j_2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import info.wangchen.simplehud.a_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目
 */
public class ProjectFragment extends BaseMvpFragment<NewsPresenter> implements DiscoveryCommentView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rvH)
    RecyclerView rvH;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.txtAllCountry)
    TextView txtAllCountry;
    @BindView(R.id.llAllCountry)
    LinearLayout llAllCountry;
    @BindView(R.id.txtAllIndustry)
    TextView txtAllIndustry;
    @BindView(R.id.llAllIndustry)
    LinearLayout llAllIndustry;
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.loadingView2)
    XLoadingView loadingView2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One popup serves both filters; filterType records which one opened it (1 country, 2
     * industry) so onItemSelected knows which value to change.
     */
    private SimpleListFilterPopup filterPopup;
    /**
     * Never changed in this class, so the popup is always shown 270 ms after the click.
     */
    private boolean animated = true;
    private BaseRecyclerAdapter<InforBean> recommendAdapter;
    private BaseRecyclerAdapter<InforBean> projectAdapter;
    /**
     * Stays 0 until a filter is opened; a selection made then changes no filter but still reloads
     * page 0.
     */
    private int filterType = 0;
    private int page = 0;
    /**
     * "0" stands for no country filter and is shown as 全球; otherwise it holds the chosen item
     * text.
     */
    private String country = "0";
    /**
     * Holds the chosen list position as text, so picking the first industry gives "0", the same
     * value as no filter.
     */
    private String industryId = "0";
    /**
     * Used only to preselect the current industry when the popup opens; empty until one is chosen.
     */
    private String industryName = "";
    private String lastResponse;
    /**
     * Null until showReplies gets a response with code 0.
     */
    private List<InforBean> recommends;
    private List<InforBean> projects;
    /**
     * Both filter lists start empty and are replaced by showReplyResult; the popup shows whichever
     * list is current when it opens.
     */
    private List<String> industries;
    private List<String> nations;
    private String token = "";
    /**
     * Null until showPraise runs, and sent unchanged with every project list request.
     */
    private String classify;
    /**
     * Region used for the recommendation request; it defaults to 中国 and falls back to it when
     * another region has no recommendations.
     */
    private String nation = "中国";
    private int permission;

    public static ProjectFragment newInstance() {
        return new ProjectFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project;
    }

    @Override
    @OnClick({ R.id.llAllCountry, R.id.llAllIndustry})
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each branch collapses the app bar, marks its label as selected, loads the matching list
        // and current choice into the popup, then shows it under the clicked row.
        switch (v.getId()) {
            case R.id.ll_all_country:
                filterType = 1;
                mAppBarLayout.setExpanded(false);
                txtAllCountry.setSelected(true);
                filterPopup.setSelectedItem("0".equals(country) ? "全球" : country);
                filterPopup.updateList(nations);
                // The popup is shown 270 ms after setExpanded(false) instead of at once.
                if (animated) {
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            filterPopup.showBelow(llAllCountry);
                        }
                    }, 270);
                } else {
                    filterPopup.showBelow(llAllCountry);
                }
                break;
            case R.id.ll_all_industry:
                filterType = 2;
                mAppBarLayout.setExpanded(false);
                txtAllIndustry.setSelected(true);
                filterPopup.setSelectedItem(industryName);
                filterPopup.updateList(industries);
                if (animated) {
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            filterPopup.showBelow(llAllIndustry);
                        }
                    }, 270);
                } else {
                    filterPopup.showBelow(llAllIndustry);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initView() {
        presenter = new NewsPresenter();
    }

    @Override
    protected void lazyLoad() {
        // Both requests repeat when the retry button calls this method again.
        presenter.loadNewsWithParams(context, "rojectselection", null, false);
        presenter.loadNews(context, "getconditions", false);
    }

    @Override
    protected void initView(View view) {
        loadingView.showEmpty();
        loadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                loadingView.showEmpty();
                lazyLoad();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        nations = new ArrayList<>();
        industries = new ArrayList<>();
        projects = new ArrayList<>();
        // The recommendation strip scrolls sideways while the project list is vertical.
        rvH.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager
                .HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager
                .VERTICAL, false));
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.e.c_2() {
            @Override
            public void b(j_2 refreshLayout) {
                // Resetting page to 0 makes the next showCommentError replace the list, and the
                // current filters go out with the request.
                page = 0;
                presenter.submitNews(token, page, country, classify, industryId);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.e.a_2() {
            @Override
            public void g(j_2 refreshLayout) {
                // Sends the current page, which already points past the last non-empty page
                // loaded.
                presenter.submitNews(token, page, country, classify, industryId);
            }
        });
        filterPopup = new SimpleListFilterPopup(context, new SimpleListFilterPopup.SimpleSelectListener() {
            @Override
            public void onItemSelected(int position, String item) {
                switch (filterType) {
                    case 1:
                        // Picking 全球 clears the country filter by storing "0"; any other item is
                        // stored as its text.
                        if ("全球".equals(item)) {
                            country = "0";

                        } else {
                            country = item;
                        }
                        txtAllCountry.setText(item);
                        break;
                    case 2:
                        industryId = String.valueOf(position);
                        txtAllIndustry.setText(item);
                        industryName = item;
                        break;
                }
                a_2.i(context, "加载中...", true);
                // Any filter change restarts from the first page so showCommentError replaces the
                // list instead of appending.
                page = 0;
                presenter.submitNews(token, page, country, classify, industryId);
            }

            @Override
            public void onDismiss() {
                // Closing the popup by any path clears the selected state of both labels.
                txtAllCountry.setSelected(false);
                txtAllIndustry.setSelected(false);
            }
        });
        filterPopup.init();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Without a stored list response the error state with retry is shown, otherwise the
        // content. The refresh and load-more indicators are closed in both cases.
        if (TextUtils.isEmpty(lastResponse)) {
            loadingView.showError();
        } else {
            loadingView.showContent();
        }
        a_2.d();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showPraise(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // optString gives an empty string for a missing key, so classify and nation are never
            // null after this. The first project page is requested with the classify just read.
            classify = object.optString("classify");
            nation = object.optString("national");
            presenter.requestNewsDetail(nation, classify);
            presenter.submitNews(token, page, country, classify, industryId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showReplies(String response) {
        try {
            JSONObject object = new JSONObject(response);
            int code = object.optInt("code");
            if (code == 0) {
                // recommends is replaced only on code 0, so a failed response keeps any earlier
                // list.
                recommends = JsonUtils.fromJsonArray(object.optString("results"), InforBean.class);
            }
            if (code != 0 || recommends == null) {
                return;
            }
            // If the region has no recommendations and is not 中国, the request is repeated once for
            // 中国. A second empty answer then has nation equal to 中国 and builds an empty strip
            // instead of looping.
            if (recommends.size() == 0 && !"中国".equals(nation)) {
                nation = "中国";
                presenter.requestNewsDetail(nation, classify);
            } else {
                setupRecommendAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showReplyResult(String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.has("nation")) {
                nations = JsonUtils.fromJsonArray(object.optString("nation"), String.class);
            }
            if (object.has("industry")) {
                industries = JsonUtils.fromJsonArray(object.optString("industry"), String.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setupRecommendAdapter() {
        // The strip shows at most the first eight recommendations. Because the sublist starts at
        // 0, click positions still match recommends.get(position).
        recommendAdapter = new BaseRecyclerAdapter<InforBean>(context, recommends.size() > 8 ? recommends.subList(0, 8) : recommends, R.layout.layout_recommend_item) {

            @Override
            public void convert(BaseRecyclerHolder holder, InforBean inforBean, int position, boolean isScrolling) {
                // The first card gets a 15 left margin, the last a 10 left and 15 right margin,
                // the rest a 10 left margin. Example with 5 items: position 4 is last; with a
                // single item only the first-card branch runs.
                if (position == 0) {
                    holder.setMargins2(R.id.conItem, ProjectFragment.this.context,15,0,0,0);
                } else if (position == Math.min(recommends.size(), 8) - 1) {
                    holder.setMargins2(R.id.conItem, ProjectFragment.this.context,10,0,15,0);
                } else {
                    holder.setMargins2(R.id.conItem, ProjectFragment.this.context,10,0,0,0);
                }
                holder.setFrescoImage(R.id.thumbnail, inforBean.getThumb());
                holder.setText2(R.id.txt_title, inforBean.getTitle());
                if (!StringUtils.isEmpty(inforBean.getDescription())) {
                    // The description holds project JSON. Its invest scale is formatted, and the
                    // 待商议 value is shown in #F5A623 while any other value uses #4585F5.
                    ProjectBean mProjectBean = JsonUtils.fromJson(inforBean.getDescription(), ProjectBean.class);
                    holder.setText2(R.id.tv_scale, StringUtils.formatScale(mProjectBean.getDesInvestScale()));
					if("待商议".equals(StringUtils.formatScale(mProjectBean.getDesInvestScale()))){
						holder.setTextColor2(R.id.tv_scale, Color.parseColor("#F5A623"));
					}else {
						holder.setTextColor2(R.id.tv_scale, Color.parseColor("#4585F5"));
					}
                } else {
                    holder.setText2(R.id.tv_number, "编号:");
                    holder.setText2(R.id.tv_industry, "行业:");
                    holder.setText2(R.id.tv_region, "区域:");
                    holder.setText2(R.id.tv_time, "");
                    holder.setText2(R.id.tv_country, "");
                }
            }
        };
        rvH.setAdapter(recommendAdapter);

        recommendAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView viewGroup, View view, int position) {
                openProjectDetail(recommends.get(position));
            }
        });

    }

    @Override
    public void showCommentError(String response) {
        // Stored before parsing so showLoading treats any response, even a failed one, as
        // received.
        lastResponse = response;
        try {
            JSONObject resultObj = new JSONObject(response);
            int code = resultObj.optInt("code");
            if (code == 0) {
                token = resultObj.optString("token");
                // A non-empty page is appended and page advances. An empty one keeps page
                // unchanged, still clears the list on page 0, and shows the empty view only then.
                if (resultObj.has("results") && resultObj.optJSONArray("results").length() > 0) {
                    List<InforBean> ourArticles = JsonUtils.fromJsonArray(resultObj
                            .optString("results"), InforBean.class);
                    appendProjects(ourArticles);
                    page++;
                    loadingView2.showContent();
                } else {
                    appendProjects(new ArrayList<InforBean>());
                    if (page == 0) {
                        loadingView2.showEmptyView(R.layout.empty_view);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On page 0 the list is cleared first. The adapter is created once over projects, and later
     * calls either notify it in full on page 0 or pass the start index and count of the new items.
     * Example: 20 existing plus 10 new gives m(20, 10).
     */
    private void appendProjects(List<InforBean> ourArticles) {
        if (page == 0) {
            projects.clear();
        }
        projects.addAll(ourArticles);
        if (projectAdapter == null) {
            projectAdapter = new BaseRecyclerAdapter<InforBean>(context, projects, R.layout.layout_project_item2) {
                @Override
                public void convert(BaseRecyclerHolder holder, InforBean inforBean, int position, boolean isScrolling) {
                    holder.setText2(R.id.txt_title, inforBean.getTitle());
                    if (!StringUtils.isEmpty(inforBean.getDescription())) {
                        // Number, industry, region, start time and formatted invest scale all come
                        // from the project JSON in the description, using the same scale colors as
                        // the recommendation strip.
                        ProjectBean mProjectBean = JsonUtils.fromJson(inforBean.getDescription(), ProjectBean.class);
                        holder.setText2(R.id.tv_number, "编号:" + mProjectBean.getDesProjectNo());
                        holder.setText2(R.id.tv_industry, "行业:" + mProjectBean.getDesIndustry());
                        holder.setText2(R.id.tv_region, "区域:" + mProjectBean.getDesRegion());
                        holder.setText2(R.id.tv_time, mProjectBean.getDesStartTime());
                        holder.setText2(R.id.tv_country, StringUtils.formatScale(mProjectBean.getDesInvestScale()));
						if("待商议".equals(StringUtils.formatScale(mProjectBean.getDesInvestScale()))){
							holder.setTextColor2(R.id.tv_country, Color.parseColor("#F5A623"));
						}else {
							holder.setTextColor2(R.id.tv_country, Color.parseColor("#4585F5"));
						}
                    } else {
                        holder.setText2(R.id.tv_number, "编号:");
                        holder.setText2(R.id.tv_industry, "行业:");
                        holder.setText2(R.id.tv_region, "区域:");
                        holder.setText2(R.id.tv_time, "");
                        holder.setText2(R.id.tv_country, "");
                    }
                }
            };
            recyclerView.setAdapter(projectAdapter);
        } else {
            if (page == 0) {
                projectAdapter.i();
            } else {
                projectAdapter.m(projects.size() - ourArticles.size(), ourArticles.size());
            }
        }

        // Set again on every append; a click passes the project at that position to the permission
        // check.
        projectAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView viewGroup, View view, int position) {
                openProjectDetail(projects.get(position));
            }
        });
    }

    private void openProjectDetail(InforBean inforBean) {
        // Each click posts "memberhasproject" with no parameters before anything opens; the error
        // and failure callbacks are empty, so a failed check leaves the screen unchanged.
        ApiClient.getInstance().requestPost(context, "memberhasproject", null, true, new HttpCallback() {
            @Override
            public void onError(String baseResponse) {

            }

            @Override
            public void onSuccess(String info, String tag) {
                try {
                    JSONObject object = new JSONObject(info);
                    permission = object.optInt("is_permission");
                    // Only an is_permission of 1 opens the detail screen with the chosen item; any
                    // other value, including a missing one read as 0, shows the VIP dialog
                    // instead.
                    if (permission == 1) {
                        intent = new Intent(context, ProjectDetailActivity.class);
                        intent.putExtra("inforBean",inforBean);
                        startActivity(intent);
                    } else {
                        new VipOpenTipsDialog(getContext()).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
