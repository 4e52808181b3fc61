/*
 * Lists the user's contributions for one status type, paged with pull-to-refresh and load-more,
 * and requests contributelist directly through ApiClient. The type from newInstance is sent as
 * typeid and picks each row's status label, colour and audit-time line. Tapping a type-5 row opens
 * the article; other types open the contribution detail for a result. page, params and items are
 * shared by every path, and page moves forward only after a non-empty page. onActivityResult and
 * reload restart from page 1; lazyLoad must run first, because only it fills typeid and page_size.
 */
package com.drabetro.imsilkroad.ui.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseFragment;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.recycleviewutil.RecyclerViewDivider;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyContributeDetailActivity;
import com.drabetro.imsilkroad.ui.mine.bean.MyContributeBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.DateUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.e.a_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ContributeFragment extends BaseFragment {

    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * One-based page. The refresh paths reset it to 1, and it grows only after a page that
     * returned rows.
     */
    private int page = 1;
    private List<MyContributeBean> items;
    private Map<String, String> params;
    private BaseRecyclerAdapter<MyContributeBean> adapter;
    /**
     * Status type 1 to 5. It becomes typeid, chooses the row status text, and is compared with the
     * typeid returned by the detail screen.
     */
    private int type;
    /**
     * The empty-state view, kept so its text can be set once in initView.
     */
    View emptyView;

    public static ContributeFragment newInstance(int type) {
        ContributeFragment fragment = new ContributeFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contribute;
    }

    @Override
    protected void lazyLoad() {
        params.put("typeid", String.valueOf(type));
        params.put("current_page", String.valueOf(page));
        // Page size is fixed at 12.
        params.put("page_size", "12");
        requestList();
    }

    /**
     * Sends params as they stand, so callers must set current_page before calling.
     */
    private void requestList() {
        ApiClient.getInstance().requestPost(context, "contributelist", params, false, new HttpCallback() {
            @Override
            public void onError(String errorMessage) {
                // Errors and failures show the message and end both indicators, leaving page and
                // the rows unchanged.
                ToastUtils.show(context, errorMessage);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastUtils.show(context, errorMessage);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String jsonStr, String message) {
                // The indicators end before parsing, so they stop even if the JSON is malformed.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // Rows are parsed only when data is a non-empty array.
                    if (jsonObject.has("data") && jsonObject.optJSONArray("data").length() > 0) {
                        List<MyContributeBean> list = JsonUtils.fromJsonArray(jsonObject.optString("data"), MyContributeBean.class);
                        showList(list);
                        page++;
                        loadingView.showContent();
                    } else {
                        if (page == 1)
                            loadingView.showEmptyView(R.layout.view_empty_contribute);
                        // showList still runs with no rows: on page 1 it clears stale rows, and on
                        // a later page it inserts zero rows.
                        ArrayList<MyContributeBean> list = new ArrayList<>();
                        showList(list);

                    }
                } catch (JSONException e) {
                    // Malformed JSON on the first page shows the empty layout.
                    if (page == 1)
                        loadingView.showEmptyView(R.layout.view_empty_contribute);
                    e.printStackTrace();
                }
            }
        });
    }

    private void showList(final List<MyContributeBean> list) {
        // Page 1 replaces the list instead of appending to it.
        if (page == 1) {
            items.clear();
        }
        items.addAll(list);
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<MyContributeBean>(context, items, R.layout.listview_item_mine_contribute_list) {
                @Override
                public void convert(BaseRecyclerHolder holder, MyContributeBean item, int position, boolean isScrolling) {

                    // Types 2 and 5 fill in a formatted audit time; types 1 and 4 hide that line.
                    switch (type) {
                        case 1:
                            holder.setVisible(R.id.tv_listview_audit_time, false);
                            holder.setText2(R.id.tv_listview_status, "审核中");
                            holder.setTextColor2(R.id.tv_listview_status, Color.parseColor("#FFB130"));
                            break;
                        case 2:
                            holder.setVisible(R.id.tv_listview_audit_time, true);
                            holder.setText2(R.id.tv_listview_audit_time, "审核时间：" + DateUtils.formatTime(item.getAudit_time()));
                            holder.setText2(R.id.tv_listview_status, "已审核");
                            holder.setTextColor2(R.id.tv_listview_status, Color.parseColor("#4585F5"));
                            break;
                        case 3:
                            holder.setVisible(R.id.tv_listview_audit_time, true);
                            holder.setText2(R.id.tv_listview_status, "已退稿");
                            holder.setTextColor2(R.id.tv_listview_status, Color.parseColor("#FC5D4D"));
                            break;
                        case 4:
                            holder.setVisible(R.id.tv_listview_audit_time, false);
                            holder.setText2(R.id.tv_listview_status, "草稿");
                            holder.setTextColor2(R.id.tv_listview_status, Color.parseColor("#9092A6"));
                            break;
                        case 5:
                            holder.setVisible(R.id.tv_listview_audit_time, true);
                            holder.setText2(R.id.tv_listview_audit_time, "审核时间：" + DateUtils.formatTime(item.getAudit_time()));
                            holder.setText2(R.id.tv_listview_status, "已推稿");
                            holder.setTextColor2(R.id.tv_listview_status, Color.parseColor("#4585F5"));
                            break;
                    }

                    holder.setText2(R.id.tv_listview_title, item.getTitle());
                    // The category/date line is hidden only when both parts are empty; otherwise
                    // they are joined with " | ".
                    if (StringUtils.isEmpty(item.getCategory()) && StringUtils.isEmpty(item.getPublished())) {
                        holder.setVisible(R.id.tv_listview_category_date, false);
                    } else {
                        holder.setVisible(R.id.tv_listview_category_date, true);
                        holder.setText2(R.id.tv_listview_category_date, item.getCategory() + " | " + item.getPublished());
                    }

                    // The thumbnail is set on every row, with no empty check.
                    holder.setFrescoImage(R.id.listview_image, item.getThumb());

                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            if (page == 1) {
                adapter.notifyDataSetChanged();
            } else {
                // For example, holding 24 rows after adding 12 gives the range (12, 12).
                adapter.notifyItemRangeInserted(items.size() - list.size(), list.size());
            }
        }
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Type 5 opens the article by content_id; other types open the detail by id, with
                // request code 4096.
                if (type == 5) {
                    intent = new Intent(context, ArticleDetailActivity.class);
                    intent.putExtra("contentid", items.get(position).getContent_id());
                    startActivity(intent);
                } else {
                    intent = new Intent(context, MyContributeDetailActivity.class);
                    intent.putExtra("id", items.get(position).getId());
                    startActivityForResult(intent, 4096);
                }

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branch is chosen by resultCode, not requestCode.
        switch (resultCode) {
            case 8192:

                if (data != null) {
                    // A missing typeid extra counts as 1, so it reloads only the type-1 tab.
                    int type = data.getIntExtra("typeid", 1);
                    // Only the tab whose type matches the returned typeid reloads, from page 1.
                    if (this.type == type) {
                        page = 1;
                        params.put("current_page", String.valueOf(page));
                        requestList();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Public entry point that reloads from page 1, the same way pull-to-refresh does.
     */
    public void reload() {
        page = 1;
        params.put("current_page", String.valueOf(page));
        requestList();
    }

    @Override
    protected void initView(View view) {
        params = new HashMap<>();
        items = new ArrayList<>();
        loadingView.showEmpty();
        // The empty view is fetched once here and relabelled, so later showEmptyView calls use
        // this text.
        emptyView = loadingView.getEmptyView(R.layout.view_empty_contribute);
        if (emptyView != null) {
            ((TextView) emptyView.findViewById(R.id.tv_empty_top_txt)).setText("暂无发布");
        }
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, FullyLinearLayoutManager.VERTICAL, false));
        // A vertical divider of size 20 in the F7F7F7 colour is added between rows.
        recyclerView.addItemDecoration(new RecyclerViewDivider(context, FullyLinearLayoutManager.VERTICAL, 20, ContextCompat.getColor(context, R.color.color_F7F7F7)));

        // Refresh and load-more set only current_page, and rely on lazyLoad having put typeid and
        // page_size into params.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                params.put("current_page", String.valueOf(page));
                requestList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new a_2() {
            @Override
            public void g(RefreshLayout refreshLayout) {
                // Sends the current page, which was already advanced after the last non-empty
                // page.
                params.put("current_page", String.valueOf(page));
                requestList();
            }
        });
    }
}
