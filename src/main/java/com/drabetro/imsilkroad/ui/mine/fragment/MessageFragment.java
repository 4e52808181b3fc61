/*
 * Shows the user's message centre as a paged list fetched from the "messagecenter" endpoint.
 * initView fixes page_size at 12 and connects both refresh and load-more to lazyLoad. lazyLoad
 * writes the current page into params and posts them. updateList adds each non-empty response to
 * the shared items list, and page then moves up. Tapping a row sends the user, by message type, to
 * a membership, contribution, investment, article or need screen.
 */
package com.drabetro.imsilkroad.ui.mine.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseFragment;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MembershipCenterActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyContributeDetailActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyInvestmentDetailActivity;
import com.drabetro.imsilkroad.ui.mine.activity.MyNeedDetailActivity;
import com.drabetro.imsilkroad.ui.mine.bean.MessageBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Empty-state view from loadingView. lazyLoad shows the same empty_view1 layout when the first
     * page has no messages.
     */
    View emptyView;

    private BaseRecyclerAdapter<MessageBean> adapter;
    /**
     * Rows behind the adapter, replaced on page 1 and added to on later pages.
     */
    private List<MessageBean> items;
    /**
     * Shared request parameters: page_size is set once in initView and current_page on every load.
     */
    private Map<String, String> params;
    /**
     * Next page to request. It starts at 1, goes back to 1 on refresh, and goes up after each
     * non-empty response.
     */
    private int page = 1;

    public static MessageFragment newInstance(){
        return new MessageFragment();
    }

    /**
     * Must run before page goes up, because page == 1 decides between replacing and appending.
     */
    private void updateList(List<MessageBean> list) {
        if (page == 1) {
            items.clear();
        }
        items.addAll(list);
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<MessageBean>(context, items, R.layout.message_item) {
                @Override
                public void convert(BaseRecyclerHolder holder, MessageBean t, int position, boolean isScrolling) {
                    // The first card gets a top margin of 20 and later cards 0, while all keep a
                    // bottom margin of 20. So the space above the first card and each gap between
                    // cards are both 20, and the sides are 15.
                    if(position == 0){
                        holder.setMargins2(R.id.cardView, MessageFragment.this.context, 15, 20, 15, 20);
                    }else {
                        holder.setMargins2(R.id.cardView, MessageFragment.this.context, 15, 0, 15, 20);
                    }
                    holder.setText2(R.id.tv_title, t.getTitle());
                    holder.setText2(R.id.tv_content, t.getMessage());
                    holder.setText2(R.id.tv_time, t.getCreatetime());
                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            // Page 1 calls i() after a full replace. Later pages pass the added range to m(); for
            // example, 12 old plus 12 new messages gives m(12, 12).
            if (page == 1) {
                adapter.i();
            } else {
                adapter.m(items.size() - list.size(), list.size());
            }
        }

        // Set again on each update. Positions index into items.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView group, View itemView, int position) {
                // Type 1 opens the membership centre at level 0, type 2 a contribution or
                // investment item, and type 3 the need detail by consult id. Any other type does
                // nothing.
                switch (items.get(position).getType()) {
                    case 1:
                        intent = new Intent(context, MembershipCenterActivity.class);
                        intent.putExtra("level", 0);
                        startActivity(intent);
                        break;
                    case 2:
                        // Contribution type 0 leads to the contribute detail and any other value
                        // to the investment detail. In both cases a content id of "0" opens that
                        // detail by business id with request code 4096, and any other content id
                        // opens the article.
                        if (items.get(position).getContribution_type() == 0) {
                            if ("0".equals(items.get(position).getContent_id())) {
                                intent = new Intent(context, MyContributeDetailActivity.class);
                                intent.putExtra("id", items.get(position).getBussinessid());
                                startActivityForResult(intent, 4096);
                            } else {
                                intent = new Intent(context, ArticleDetailActivity.class);
                                intent.putExtra("contentid", items.get(position).getContent_id());
                                startActivity(intent);
                            }
                        } else {
                            if ("0".equals(items.get(position).getContent_id())) {
                                intent = new Intent(context, MyInvestmentDetailActivity.class);
                                intent.putExtra("id", items.get(position).getBussinessid());
                                startActivityForResult(intent, 4096);
                            } else {
                                intent = new Intent(context, ArticleDetailActivity.class);
                                intent.putExtra("contentid", items.get(position).getContent_id());
                                startActivity(intent);
                            }
                        }
                        break;
                    case 3:
                        intent = new Intent(context, MyNeedDetailActivity.class);
                        intent.putExtra("consult_id", items.get(position).getBussinessid());
                        startActivityForResult(intent, 4096);
                        break;
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Uses the current page. Refresh resets page before calling here; load-more does not.
        params.put("current_page", String.valueOf(page));
        ApiClient.getInstance().requestPost(context, "messagecenter", params, false, new HttpCallback() {
            @Override
            public void onFailure(String error) {
                ToastUtils.show(context, error);
                // Both failure paths stop both indicators, so the refresh layout is not left busy.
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
                    // If data is missing or not a JSON array, the JSONArray constructor throws,
                    // and the catch below handles it like an empty first page.
                    String data = jsonObject.optString("data");
                    // Example: a first response of 12 messages fills the list, sets page to 2 and
                    // shows the content.
                    if (new JSONArray(data).length() > 0) {
                        List<MessageBean> messageBeans = JsonUtils.fromJsonArray(data, MessageBean.class);
                        updateList(messageBeans);
                        page++;
                        loadingView.showContent();
                    }else{
                        // An empty later page adds nothing and keeps page, so the next load-more
                        // asks for the same page again.
                        if(page == 1){
                            loadingView.showView(R.layout.empty_view1);
                        }
                        List<MessageBean> items = new ArrayList<>();
                        updateList(items);
                    }
                } catch (JSONException e) {
                    // On a parse failure past page 1, the list already shown stays as it is.
                    if(page == 1){
                        loadingView.showView(R.layout.empty_view1);
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void initView(View v) {
        items = new ArrayList<>();
        params = new HashMap<>();
        // page_size is set only here, so every request asks for 12 rows.
        params.put("page_size", "12");

        // empty_view1 is obtained here before showEmpty, and lazyLoad shows it when the first page
        // is empty.
        emptyView = loadingView.getOrInflateView(R.layout.empty_view1);
        loadingView.showEmpty();
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page makes updateList clear old rows when the first page arrives.
                page = 1;
                lazyLoad();
            }
        });
        refreshLayout.setOnLoadMoreListener(new a_2() {
            @Override
            public void g(RefreshLayout refreshLayout) {
                // Load-more requests the current page, which already points past the last page
                // received.
                lazyLoad();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_layout;
    }
}
