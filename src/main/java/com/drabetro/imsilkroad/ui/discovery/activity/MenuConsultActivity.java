/*
 * Shows a discovery screen with an auto-turning banner, a horizontal row of reporters with follow
 * buttons, and a paged vertical list of viewpoint articles, all filled from one paged "discover"
 * request. initView builds the lists, the parameter map and the listeners, and initListener sends
 * the request for the current page. The JSON response reaches showMessage3, which on page 1
 * rebuilds the banner and the reporter row, and on every page hands the content array to
 * renderViewPoints. The page field is shared state: pull-to-refresh resets it to 1, and each
 * non-empty content array advances it, so load-more asks for the next page.
 */
package com.drabetro.imsilkroad.ui.discovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpActivity;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.consult.activity.AllConsultActivity;
import com.drabetro.imsilkroad.ui.consult.activity.OrganizationDetailActivity;
import com.drabetro.imsilkroad.ui.consult.activity.ReporterDetailActivity;
import com.drabetro.imsilkroad.ui.consult.bean.ReporterBean;
import com.drabetro.imsilkroad.ui.consult.bean.ViewPointBean;
import com.drabetro.imsilkroad.ui.presenter.core.ItemFormPresenter;
import com.drabetro.imsilkroad.ui.view.core.ItemFormView;
import com.drabetro.imsilkroad.ui.discovery.bean.DiscoveryBannerBean;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.UrlRouter;
import com.drabetro.imsilkroad.widgets.BannerHolder;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.flyco.roundview.RoundTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.e.a_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuConsultActivity extends BaseMvpActivity<ItemFormPresenter> implements ItemFormView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.loading_view)
    XLoadingView loadingView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.rv_h)
    RecyclerView rvH;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Replaced on each page-1 response that carries a banner array. The banner click listener
     * indexes into it, so it must match the pages last passed to the banner.
     */
    private List<DiscoveryBannerBean> banners;
    /**
     * Backs the reporter row. It is replaced only when a page-1 response has spacelist; otherwise
     * the previous list stays and the row is rebuilt from it.
     */
    private List<ReporterBean> reporters;
    /**
     * Collects articles across pages: cleared on page 1 and appended to afterwards. The adapter is
     * built over this same instance, so the field is never reassigned.
     */
    private List<ViewPointBean> viewPoints;
    private BaseRecyclerAdapter<ViewPointBean> viewPointAdapter;
    private BaseRecyclerAdapter<ReporterBean> reporterAdapter;
    /**
     * Reused for every discover request. It is created in initView, so initListener must not run
     * before initView.
     */
    private Map<String, String> requestParams;

    /**
     * Next page to request, starting at 1. showMessage3 and renderViewPoints read it to tell a
     * first page from an appended one.
     */
    private int page = 1;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        // The status bar is configured before the layout is inflated.
        ImmersionBar i = ImmersionBar.with(this);
        i.fitsSystemWindows(true);
        i.statusBarColor(R.color.gray_icon);
        i.statusBarDarkFont(true, 0.0F);
        i.init();
        setContentView(R.layout.activity_menu_consult);
    }

    @Override
    protected void initListener() {
        // The same call serves first load, refresh and load-more. Only the page value differs, and
        // refresh resets it before calling here.
        requestParams.put("page", String.valueOf(page));
        requestParams.put("status", "2");
        presenter.submitForm(activity, "discover", requestParams, false);
    }

    @Override
    protected void initView() {
        txtTitle.setText("丝路咨询");
        // The empty state stays until showMessage3 switches to content.
        loadingView.showEmpty();

        requestParams = new HashMap<>();
        banners = new ArrayList<>();
        reporters = new ArrayList<>();
        viewPoints = new ArrayList<>();

        rvH.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes banners, which must be the list last given to setPages.
                UrlRouter.route(activity, banners.get(position).getUrl());
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting over at page 1 makes showMessage3 rebuild the banner and reporters, and
                // makes renderViewPoints clear the old articles.
                page = 1;
                initListener();
            }
        });

        refreshLayout.setOnLoadMoreListener(new a_2() {
            @Override
            public void g(RefreshLayout refreshLayout) {
                // page is not changed here; load-more uses the value already advanced by the last
                // non-empty response.
                initListener();
            }
        });
    }

    @Override
    protected void initView2() {
        presenter = new ItemFormPresenter();
    }

    @Override
    public void showMessage3(String entity) {
        try {
            JSONObject jsonObject = new JSONObject(entity);

            if (page == 1) {
                if (jsonObject.has("banner")) {
                    // The holder creator reads the banners field when it runs, so it sees this
                    // freshly parsed list.
                    banners = JsonUtils.fromJsonArray(jsonObject.optString("banner"), DiscoveryBannerBean.class);
                    banner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new BannerHolder(activity, banners);
                        }
                    }, banners);

                    banner.setPageIndicator(new int[]{R.drawable.ic_dot, R.drawable.ic_dot_checked});
                    // Pages turn automatically every 5000 ms.
                    banner.startTurning(5000L);
                    banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                    banner.setManualPageable(true);
                }

                if (jsonObject.has("spacelist")) {
                    reporters = JsonUtils.fromJsonArray(jsonObject.optString("spacelist"), ReporterBean.class);
                }

                // This runs even without spacelist, rebuilding the row from the previous reporters
                // list.
                renderReporters();
            }

            // Only a non-empty content array advances page. For example, if page 1 returns 10
            // items, renderViewPoints runs while page is still 1 and replaces the list. Page then
            // becomes 2, so the next load-more requests page 2.
            if (jsonObject.has("content") && jsonObject.optJSONArray("content").length() > 0) {
                List<ViewPointBean> listTmp = JsonUtils.fromJsonArray(jsonObject.optString("content"), ViewPointBean.class);
                renderViewPoints(listTmp);
                page += 1;
            }
            else {
                // An absent or empty array still goes through renderViewPoints. On page 1 this
                // clears the list; on later pages it adds nothing and page stays unchanged.
                renderViewPoints(new ArrayList<ViewPointBean>());
            }

        } catch (JSONException e) {
            // A malformed response is only logged, and the loading view still switches to content
            // below.
            e.printStackTrace();
        }

        loadingView.showContent();
    }

    @Override
    public void showLoading() {
        // Each time the base loading state is shown, any running refresh or load-more animation is
        // ended. The null check covers calls made before the views are bound.
        super.showLoading();

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showStatus(int position, String status) {
        // A MessageEvent is posted on the default EventBus before the row is updated.
        EventBus.getDefault().post(new MessageEvent(20002, ""));

        // Flip the follow state of the reporter at this position
        if (reporters.get(position).getHint()) {
            reporters.get(position).setHint(false);
            reporterAdapter.j(position);
        } else {
            reporters.get(position).setHint(true);
            reporterAdapter.j(position);
        }
    }

    @OnClick({R.id.back_view, R.id.all_consult_view})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                finish();
                break;

            case R.id.all_consult_view:
                startActivity(new Intent(activity, AllConsultActivity.class));
                break;
        }
    }

    /**
     * Creates a new adapter over reporters and attaches it to rvH on every call, which happens on
     * each page-1 response.
     */
    private void renderReporters() {

        reporterAdapter = new BaseRecyclerAdapter<ReporterBean>(activity, reporters, R.layout.item_reporter_tag_h_style) {
            @Override
            public void convert(BaseRecyclerHolder holder, final ReporterBean reporter, final int position, boolean isScrolling) {

                holder.setMargins2(R.id.item_ll, activity, 15, 0, 15, 0);
                holder.setImageWithPlaceholder(R.id.logo_display, reporter.getPhoto(), true, R.drawable.error_initial_mini);
                holder.setText2(R.id.txt_name, reporter.getName());
                holder.setText2(R.id.txt_tags, reporter.getTags());

                final RoundTextView opBtn = (RoundTextView) holder.findView(R.id.op_btn);
                // When hint is true the button shows the followed look: gray_icon and gray_light
                // colors on its delegate and the followed label. Otherwise it gets transparent
                // colors and a plus sign.
                if (reporter.getHint()) {
                    opBtn.getDelegate().f(ContextCompat.getColor(activity, R.color.gray_icon));
                    opBtn.getDelegate().j(ContextCompat.getColor(activity, R.color.gray_light));

                    holder.setText2(R.id.op_btn, "已关注");
                    holder.setTextColor2(R.id.op_btn, ContextCompat.getColor(activity, R.color.gray_light));
                }
                else {
                    opBtn.getDelegate().f(ContextCompat.getColor(activity, R.color.colorTransparent));
                    opBtn.getDelegate().j(ContextCompat.getColor(activity, R.color.colorTransparent));

                    holder.setText2(R.id.op_btn, "+");
                    holder.setTextColor2(R.id.op_btn, ContextCompat.getColor(activity, R.color.gray_icon));
                }

                // The request name depends on the flag at tap time: not followed sends
                // addcollectspace, followed sends the cancel request. Both requests carry spaceid,
                // the affiliation as typeid, and the row position.
                holder.setOnClickListener2(R.id.op_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> requestParams2 = new HashMap<>();
                        requestParams2.put("spaceid", String.valueOf(reporter.getSpaceid()));
                        requestParams2.put("typeid", String.valueOf(reporter.getAffiliation()));

                        if (!reporter.getHint()) {
                            presenter.fetchItem(activity, position, "addcollectspace", requestParams2, false);
                        }
                        else {
                            presenter.fetchItem(activity, position, "cancelcollectcpace", requestParams2, false);
                        }
                    }
                });
            }
        };

        rvH.setAdapter(reporterAdapter);

        reporterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

                // typeid 1 opens the reporter detail screen, and any other value opens the
                // organization detail screen. Both are passed spaceid.
                if (reporters.get(position).getTypeid() == 1) {
                    intent = new Intent(activity, ReporterDetailActivity.class);
                }
                else {
                    intent = new Intent(activity, OrganizationDetailActivity.class);
                }

                intent.putExtra("spaceid", reporters.get(position).getSpaceid());
                startActivity(intent);
            }
        });
    }

    /**
     * Merges one page of articles into viewPoints and updates the list. It relies on page still
     * holding the number of the page being rendered, because showMessage3 advances page only after
     * this call.
     */
    private void renderViewPoints(List<ViewPointBean> listTmp) {
        if (page == 1) {
            viewPoints.clear();
        }

        viewPoints.addAll(listTmp);

        // The adapter is built once, on the first call, over the shared viewPoints list. Later
        // calls only notify it.
        if (viewPointAdapter == null) {
            viewPointAdapter = new BaseRecyclerAdapter<ViewPointBean>(activity, viewPoints, R.layout.item_view_point_simple_v_style2) {
                @Override
                public void convert(BaseRecyclerHolder holder, ViewPointBean viewPoint, int position, boolean isScrolling) {
                    // The last row hides its divider line.
                    if (position == viewPoints.size() - 1) {
                        holder.setVisible(R.id.divide_line, false);
                    }
                    else {
                        holder.setVisible(R.id.divide_line, true);
                    }

                    // Rows without a thumbnail hide the image view instead of loading an empty
                    // address.
                    if (StringUtils.isEmpty(viewPoint.getThumb())) {
                        holder.setVisible(R.id.article_thumb, false);
                    }
                    else {
                        holder.setVisible(R.id.article_thumb, true);
                        holder.setFrescoImage(R.id.article_thumb, viewPoint.getThumb());
                    }

                    holder.setText2(R.id.txt_title, viewPoint.getTitle());
                    holder.setText2(R.id.article_date, viewPoint.getPublished());

                    // A missing space leaves the logo, name and tags views as the recycled row
                    // last set them.
                    if (viewPoint.getSpace() != null) {
                        holder.setImageWithPlaceholder(R.id.logo_display, viewPoint.getSpace().getPhoto(), true, R.drawable.error_initial_mini);
                        holder.setText2(R.id.txt_name, viewPoint.getSpace().getName());
                        holder.setText2(R.id.txt_tags, viewPoint.getSpace().getTags());
                    }
                }
            };

            rv.setAdapter(viewPointAdapter);
        }
        else {
            // For an appended page, the changed range starts at the old size. For example, 10
            // existing items plus 10 new ones give a size of 20, so the start is 20 - 10 = 10 and
            // the count is 10.
            if (page > 1) {
                viewPointAdapter.m(viewPoints.size() - listTmp.size(), listTmp.size());
            }
            else {
                // On page 1 the list was cleared and refilled, so there is no appended range to
                // report.
                viewPointAdapter.i();
            }
        }

        // The click listener is set again on every call. It reads viewPoints at click time and
        // sends the article id as contentid.
        viewPointAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                intent = new Intent(activity, ArticleDetailActivity.class);
                intent.putExtra("contentid", viewPoints.get(position).getId());
                startActivity(intent);
            }
        });
    }
}
