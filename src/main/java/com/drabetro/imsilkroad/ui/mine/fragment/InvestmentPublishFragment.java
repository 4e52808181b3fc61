/*
 * Shows one status tab of the user's published investment items as a paged list fetched from the
 * "investmentlist" endpoint. initView creates the shared params map and item list. lazyLoad then
 * adds typeid, current_page and page_size before the first request. Refresh resets page to 1,
 * while load-more reuses the current page. updateList merges each non-empty response into items,
 * which the adapter renders, and page then moves up by one. Tapping a row opens a detail screen
 * whose result can reload the first page.
 */
package com.drabetro.imsilkroad.ui.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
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
import com.drabetro.imsilkroad.ui.mine.activity.MyInvestmentDetailActivity;
import com.drabetro.imsilkroad.ui.mine.bean.MyInvestmentBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.DateUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.e.a_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestmentPublishFragment extends BaseFragment {
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Empty-state view taken from loadingView in initView, where its text is set once.
     */
    View emptyView;

    /**
     * Next page number to request. It starts at 1, goes up after each non-empty response, and goes
     * back to 1 on refresh, reload or a matching activity result.
     */
    private int page = 1;
    private BaseRecyclerAdapter<MyInvestmentBean> adapter;
    private List<MyInvestmentBean> items;
    /**
     * Status tab shown by this instance, from 1 to 5. It is sent as typeid and picks each row's
     * status label and click target.
     */
    private int type;
    /**
     * Request parameters shared by all loads. They are created in initView, so lazyLoad and the
     * listeners must not run before it.
     */
    private Map<String, String> params;

    /**
     * Posts params and feeds the result into the list. Every outcome calls finishRefresh and
     * finishLoadMore, so neither the pull-to-refresh nor the load-more indicator keeps running.
     */
    private void loadInvestments(){
        ApiClient.getInstance().requestPost(context, "investmentlist", params, false, new HttpCallback() {
            @Override
            public void onFailure(String error) {
                ToastUtils.show(context, error);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String error) {
                ToastUtils.show(context, error);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String result, String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A data array with at least one element counts as a page. For example, a
                    // first load of 12 rows adds them, sets page to 2 and shows the list content.
                    if(jsonObject.has("data") && jsonObject.optJSONArray("data").length() > 0){
                        List<MyInvestmentBean> list = JsonUtils.fromJsonArray(jsonObject.optString("data"), MyInvestmentBean.class);
                        updateList(list);
                        page++;
                        loadingView.showContent();
                    }else{
                        if(page == 1){
                            loadingView.showView(R.layout.empty_view);
                        }
                        List<MyInvestmentBean> list = new ArrayList<>();
                        updateList(list);
                    }
                } catch (JSONException e) {
                    if(page == 1){
                        loadingView.showView(R.layout.empty_view);
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The type is set only here; the fragment's arguments are not used for it.
     */
    public static InvestmentPublishFragment newInstance(int type){
        InvestmentPublishFragment fragment = new InvestmentPublishFragment();
        fragment.type = type;
        return fragment;
    }

    /**
     * Must be called before page goes up, because page == 1 decides between replacing and
     * appending.
     */
    private void updateList(List<MyInvestmentBean> list){
        if(page == 1){
            // The first page replaces everything, so a refresh does not duplicate earlier rows.
            items.clear();
        }
        items.addAll(list);
        if(adapter == null){
            // The adapter is created once over the same items list, so later changes only need to
            // be announced through i() or m().
            adapter = new BaseRecyclerAdapter<MyInvestmentBean>(context, items, R.layout.invest_publish_item) {
                @Override
                public void convert(BaseRecyclerHolder holder, MyInvestmentBean invest, int position, boolean isScrolling) {
                    // Types 1 to 5 stand for pending review, reviewed, returned, draft and pushed.
                    // Each case sets the status text and colour, and whether iv_retreat and the
                    // audit time are visible.
                    switch (type){
                        case 1:
                            holder.setVisible(R.id.iv_retreat, false);
                            holder.setVisible(R.id.tv_audit_time, false);
                            holder.setText2(R.id.tv_status, "审核中");
                            holder.setTextColor2(R.id.tv_status, Color.parseColor("#FFB130"));
                            break;
                        case 2:
                            holder.setVisible(R.id.iv_retreat, true);
                            holder.setVisible(R.id.tv_audit_time, true);
                            // Reviewed and returned rows show the audit time formatted by
                            // DateUtils.
                            holder.setText2(R.id.tv_audit_time, "审核时间：" + DateUtils.formatTime(invest.getAudit_time()));
                            holder.setText2(R.id.tv_status, "已审核");
                            holder.setTextColor2(R.id.tv_status, Color.parseColor("#4585F5"));
                            break;
                        case 3:
                            holder.setVisible(R.id.iv_retreat, false);
                            holder.setVisible(R.id.tv_audit_time, true);
                            holder.setText2(R.id.tv_audit_time, "审核时间：" + DateUtils.formatTime(invest.getAudit_time()));
                            holder.setText2(R.id.tv_status, "已退稿");
                            holder.setTextColor2(R.id.tv_status, Color.parseColor("#FC5D4D"));
                            break;
                        case 4:
                            holder.setVisible(R.id.iv_retreat,false);
                            holder.setVisible(R.id.tv_audit_time, false);
                            holder.setText2(R.id.tv_status, "草稿");
                            holder.setTextColor2(R.id.tv_status, Color.parseColor("#9092A6"));
                            break;
                        case 5:
                            holder.setVisible(R.id.iv_retreat, true);
                            holder.setVisible(R.id.tv_audit_time, true);
                            holder.setText2(R.id.tv_status, "已推稿");
                            holder.setTextColor2(R.id.tv_status, Color.parseColor("#4585F5"));
                            break;
                    }
                    holder.setText2(R.id.tv_title, invest.getTitle());
                    holder.setText2(R.id.tv_description, invest.getDescription());
                    // If the item has no unit, the publishing unit falls back to the "unit" value
                    // stored in preferences.
                    if(StringUtils.isEmpty(invest.getUnit())){
                        holder.setText2(R.id.tv_unit, "发布单位:" + PreferenceUtils.getString("unit"));
                    }else{
                        holder.setText2(R.id.tv_unit, "发布单位:" + invest.getUnit());
                    }
                }
            };
            recyclerView.setAdapter(adapter);
        }else{
            // For page 1 the whole list was replaced, so i() is called. Otherwise m() gets the
            // start index and count of the added rows; for example, 24 items after adding 12 gives
            // m(12, 12).
            if(page == 1){
                adapter.i();
            }else{
                adapter.m(items.size() - list.size(), list.size());
            }
        }

        // Set again after every update, replacing the earlier listener. Positions index straight
        // into items, the list the adapter shows.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView group, View itemView, int position) {
                // Pushed items open the published article by content id. All other items open the
                // investment detail with request code 4096, so onActivityResult can refresh the
                // list.
                if(type == 5){
                    intent = new Intent(context, ArticleDetailActivity.class);
                    intent.putExtra("contentid", items.get(position).getContent_id());
                    startActivity(intent);
                }else{
                    intent = new Intent(context, MyInvestmentDetailActivity.class);
                    intent.putExtra("id", items.get(position).getId());
                    startActivityForResult(intent, 4096);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // typeid and page_size are written only here; later loads overwrite only current_page.
        params.put("typeid", String.valueOf(type));
        params.put("current_page", String.valueOf(page));
        params.put("page_size", "12");
        loadInvestments();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 8192 with a typeid equal to this tab reloads page 1. The requestCode is not
        // checked, and a missing typeid counts as 1.
        if(resultCode == 8192 && data != null) {
            if (type == data.getIntExtra("typeid", 1)) {
                page = 1;
                params.put("current_page", String.valueOf(1));
                loadInvestments();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Public way to restart from the first page, doing the same as a pull-to-refresh without the
     * gesture.
     */
    public void reload(){
        page = 1;
        params.put("current_page", String.valueOf(1));
        loadInvestments();
    }

    @Override
    protected void initView(View v) {
        // Created before any listener can fire, because the refresh and load-more handlers write
        // into params.
        params = new HashMap<>();
        items = new ArrayList<>();
        loadingView.showEmpty();
        // The empty view is taken from loadingView so its tv_empty text can read "暂无发布" (no
        // publications).
        emptyView = loadingView.getOrInflateView(R.layout.empty_view);
        if(emptyView != null){
            TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
            tvEmpty.setText("暂无发布");
        }
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.j(
                new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, 20,
                        ContextCompat.getColor(context, R.color.bg_color)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over at page 1, and updateList then clears the old rows.
                page = 1;
                params.put("current_page", String.valueOf(page));
                loadInvestments();
            }
        });
        refreshLayout.setOnLoadMoreListener(new a_2() {
            @Override
            public void g(RefreshLayout refreshLayout) {
                // Load-more sends page unchanged, since it already points past the last page
                // received.
                params.put("current_page", String.valueOf(page));
                loadInvestments();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.invest_publish_layout;
    }
}
