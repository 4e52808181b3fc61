/*
 * Shows an investment policy tab made of a banner carousel above a paged article list. The
 * presenter is created in initView() and asked in lazyLoad() for banner data and for a page of
 * articles. showEmpty reads a "banner" array into the carousel. showItems reads a page response,
 * keeps its token, hands the results to appendArticles and advances page. The page, token and
 * articles fields are shared by these callbacks and the refresh and load-more listeners. A refresh
 * sets page back to 0, so the next page response replaces the list instead of extending it.
 */
package com.drabetro.imsilkroad.ui.investment.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.b.a_2;
import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpFragment;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.consult.presenter.CollectPresenter;
import com.drabetro.imsilkroad.ui.discovery.view.DiscoveryListView;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.bean.BannerBean;
import com.drabetro.imsilkroad.ui.information.bean.InforBean;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.drabetro.imsilkroad.util.DateUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.UrlRouter;
import com.drabetro.imsilkroad.widgets.BannerImageHolder;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j_2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 政策
 */
public class PolicyFragment extends BaseMvpFragment<CollectPresenter> implements DiscoveryListView {

    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.loadingView2)
    XLoadingView loadingView2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created on the first appendArticles call and stays null until then, which is why later calls
     * take the notify branch instead of building a new adapter.
     */
    private BaseRecyclerAdapter<InforBean> adapter;
    /**
     * Raw text of the latest showItems response; showLoading picks the error state while it is
     * still empty and the content state afterwards.
     */
    private String lastResponse;
    /**
     * Index of the next page to request. It goes up by one only after a non-empty page, and a
     * value of 0 also tells appendArticles to clear the list first.
     */
    private int page = 0;
    /**
     * Sent with every list request and replaced by the "token" of each response with code 0;
     * starts empty for the first request.
     */
    private String token = "";
    private List<InforBean> articles;
    /**
     * Replaced as a whole by showEmpty; the carousel click handler looks up its URL in this list
     * by position.
     */
    private List<BannerBean> banners;

    public static PolicyFragment newInstance() {
        return new PolicyFragment();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_policy;
    }

    @Override
    protected void initView() {
        presenter = new CollectPresenter();
    }


    @Override
    protected void lazyLoad() {
        // The banner request and the list request for the current token and page go out together;
        // the retry button calls this method again to repeat both.
        presenter.collect(context,"getinvestmentbanner",false);
        presenter.requestCollect(token, page);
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
        banners = new ArrayList<>();
        articles = new ArrayList<>();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager
                .VERTICAL, false));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner
                .getLayoutParams();
        // Banner width is the screen width in dp minus 30, converted to pixels, and height keeps a
        // 345:100 ratio with integer division. Example: a 360 dp screen at density 2 gives 330 dp
        // = 660 px wide and 660*100/345 = 191 px high. The cast requires the banner to sit in a
        // LinearLayout.
        int width = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ColorUtils.getScreenWidthDp
                (context) - 30, context.getResources().getDisplayMetrics()));
        layoutParams.width = width;
        layoutParams.height = width * 100 / 345;
        banner.setLayoutParams(layoutParams);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.e.c_2() {
            @Override
            public void b(j_2 refreshLayout) {
                // Resetting page to 0 makes the next showItems clear the list and restart from the
                // first page with the current token.
                page = 0;
                presenter.requestCollect(token, page);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.e.a_2() {
            @Override
            public void g(j_2 refreshLayout) {
                // Reuses page as it stands, which already points past the last non-empty page
                // loaded.
                presenter.requestCollect(token, page);
            }
        });

        //条目点击监听
        banner.g(new com.bigkoo.convenientbanner.listener.a_2() {
            @Override
            public void l(int position) {
                // The position indexes the banners field, so it must be the same list that was
                // handed to the carousel in showEmpty.
                UrlRouter.route(context, banners.get(position).getUrl());
            }
        });
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // No response yet means nothing to show, so the error state with its retry button appears;
        // otherwise the content is revealed. Pending refresh and load-more indicators are then
        // closed in both cases.
        if (TextUtils.isEmpty(lastResponse)) {
            loadingView.showError();
        } else {
            loadingView.showContent();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showItems(String response) {
        // Stored before parsing, so even a response with a nonzero code or bad JSON counts as
        // received for showLoading.
        lastResponse = response;
        try {
            JSONObject resultObj = new JSONObject(response);
            int code = resultObj.optInt("code");
            // A nonzero code leaves token, page and the list untouched.
            if (code == 0) {
                token = resultObj.optString("token");
                // A non-empty page is appended and page advances. Example: on page 0 with 10
                // results the list is replaced by those 10 and page becomes 1.
                if (resultObj.has("results") && resultObj.optJSONArray("results").length() > 0) {
                    List<InforBean> ourArticles = JsonUtils.fromJsonArray(resultObj
                            .optString("results"), InforBean.class);
                    appendArticles(ourArticles);
                    page++;
                    loadingView2.showContent();
                } else {
                    // An empty page still goes through appendArticles so a refresh clears the old
                    // list. page is not advanced, so the next load-more asks for the same page
                    // again. The empty view appears only when the first page is empty.
                    appendArticles(new ArrayList<InforBean>());
                    if (page == 0) {
                        loadingView2.showEmptyView(R.layout.empty_view);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEmpty(String response) {
        JSONObject object = null;
        try {
            object = new JSONObject(response);
            // An empty or missing array leaves the previous banners and carousel setup as they
            // were.
            if (object.has("banner") && object.optJSONArray("banner").length() > 0) {
                banners = JsonUtils.fromJsonArray(object.optString("banner"), BannerBean.class);
                banner.j(new a_2() {
                    @Override
                    public Object a() {
                        // The holder is built with the banners field, which already holds the
                        // newly parsed list.
                        return new BannerImageHolder(context, banners);
                    }
                }, banners);
                banner.h(new int[]{2131492948, 2131492946});
                banner.l(5000);
                //设置指示器位置（左、中、右）
                banner.i(ConvenientBanner.b_2.CENTER_HORIZONTAL);
                banner.setManualPageable(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On page 0 the list is cleared before appending. The first call creates the adapter over
     * articles. Later calls notify it in full on page 0, or from the first new index otherwise.
     * Example: 10 existing items plus 10 new gives m(10, 10).
     */
    private void appendArticles(List<InforBean> ourArticles) {
        if (page == 0) {
            articles.clear();
        }
        articles.addAll(ourArticles);
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<InforBean>(context, articles, R.layout.layout_project_item) {
                @Override
                public void convert(BaseRecyclerHolder holder, InforBean inforBean, int position, boolean isScrolling) {
                    holder.setText2(R.id.cat_name, inforBean.getCatName());
                    holder.setText2(R.id.txt_title, inforBean.getTitle());
                    holder.setText2(R.id.tv_new, "发布单位：" + inforBean.getSource());
                    holder.setText2(R.id.tv_description, inforBean.getDescription());
                    // The published value is parsed and then formatted again for display.
                    holder.setText2(R.id.tv_time, DateUtils.formatTime(DateUtils.parseTime(inforBean.getPublished())));
                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            if (page == 0) {
                adapter.i();
            } else {
                adapter.m(articles.size() - ourArticles.size(), ourArticles.size());
            }
        }

        // Set again on every append. The click reads articles at the clicked position and passes
        // its resource id as "contentid" and its psn to the detail screen.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView viewGroup, View view, int position) {
                intent = new Intent(context, ArticleDetailActivity.class);
                intent.putExtra("contentid", articles.get(position).getResourceId());
                intent.putExtra("psn", articles.get(position).getPsn());
                startActivity(intent);
            }
        });
    }
}
