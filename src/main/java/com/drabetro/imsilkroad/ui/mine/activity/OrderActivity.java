/*
 * Shows a paged list of orders from the "orderlist" endpoint, with pull-to-refresh and load-more.
 * initListener doubles as the page fetch: it sends current_page with a fixed page_size of 12. Both
 * refresh listeners call it, and refresh first resets currentPage to 1. Each response goes through
 * appendOrders, which replaces the list on page 1 and appends otherwise. Tapping a row passes that
 * OrderBean to OrderDetailActivity under the "bean" extra.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.mine.bean.OrderBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的订单
 */

public class OrderActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    View emptyView;

    /**
     * Holds every loaded page and is cleared only when page 1 is loaded.
     */
    private List<OrderBean> orders;
    private BaseRecyclerAdapter<OrderBean> adapter;
    /**
     * The next page to request, starting at 1. It advances only after a page arrives with at least
     * one order, so a failed or empty load retries the same page.
     */
    private int currentPage = 1;
    private Map<String, String> params;

    @Override
    protected void initParams(Bundle bundle) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.title_bg);
        mImmersionBar.statusBarDarkFont(true, 0.0F);
        mImmersionBar.init();
        setContentView(R.layout.activity_order);
    }

    @Override
    protected void initView() {
        txtTitle.setText("全部订单");
        orders = new ArrayList<>();
        params = new HashMap<>();
        params.put("page_size", "12");

        // The empty state is shown before any request, so the screen starts empty and switches to
        // content only when the first non-empty page arrives.
        emptyView = loadingView.getOrInflateView(R.layout.view_empty_l);
        if (emptyView != null) ((TextView) emptyView.findViewById(R.id.txt_empty_content)).setText("暂无订单");
        loadingView.showEmpty();

        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1 so the next response replaces the list instead of
                // appending to it.
                currentPage = 1;
                initListener();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initListener();
            }
        });
    }

    @Override
    protected void initListener() {
        // Worked case: after two non-empty pages currentPage is 3, so the request asks for page 3
        // at 12 per page.
        params.put("current_page", String.valueOf(currentPage));
        ApiClient.getInstance().requestPost(activity, "orderlist", params, false, new HttpCallback() {
            @Override
            public void onFailure(String failue) {
                showMessage(failue);
                // Both finishers run on every outcome because one call serves both refresh and
                // load-more, and which one started it is not tracked.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String error) {
                showMessage(error);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String response, String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("data") && object.optJSONArray("data").length() > 0) {
                        List<OrderBean> list = JsonUtils.fromJsonArray(object.optString("data"), OrderBean.class);
                        appendOrders(list);
                        // Incremented after appendOrders, which still reads the old value to
                        // decide whether to replace or append.
                        currentPage++;
                        loadingView.showContent();
                    } else {
                        // Only the first page triggers the empty state; an empty later page just
                        // ends load-more and keeps the rows already shown.
                        if (currentPage == 1) loadingView.showEmptyView(R.layout.view_empty_l);
                        List<OrderBean> list = new ArrayList<>();
                        // Appending an empty list on page 1 clears the old orders, so a refresh
                        // that returns nothing leaves no stale rows.
                        appendOrders(list);
                    }
                } catch (JSONException e) {
                    if (currentPage == 1) loadingView.showEmptyView(R.layout.view_empty_l);
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Merges one page into orders and updates the adapter. The first call creates the adapter over
     * orders. Later calls use i on page 1 and otherwise pass m the start and length of the new
     * rows; for example, 24 orders after adding 12 gives start 12 and count 12.
     */
    private void appendOrders(List<OrderBean> list) {
        if (currentPage == 1) orders.clear();
        orders.addAll(list);
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<OrderBean>(activity, orders, R.layout.item_order_list) {
                @Override
                public void convert(BaseRecyclerHolder holder, OrderBean bean, int pos, boolean isScrolling) {
                    // A row whose product info is null sets none of its views.
                    if (bean.getProduct_info() != null) {
                        // An empty thumbnail hides the image view; otherwise the view is shown and
                        // loaded from the URL through the holder.
                        if (StringUtils.isEmpty(bean.getProduct_info().getThumb())) holder.setVisible(R.id.ivImage, false);
                        else {
                            holder.setVisible(R.id.ivImage, true);
                            holder.setFrescoImage(R.id.ivImage, bean.getProduct_info().getThumb());
                        }
                        holder.setText2(R.id.txtOrderTitle, bean.getProduct_info().getTitle());
                        holder.setText2(R.id.txtPayMoney, "¥ " + bean.getTotal_fee());
                    }
                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            if (currentPage == 1) adapter.i();
            else adapter.m(orders.size() - list.size(), list.size());
        }
        // The listener reads orders by position at tap time, so it always sees the current list
        // contents.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View v, int pos) {
                intent = new Intent(activity, OrderDetailActivity.class);
                intent.putExtra("bean", orders.get(pos));
                startActivity(intent);
            }
        });
    }

    @Override
    @OnClick({R.id.back})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
