/*
 * Lists the user's submitted needs in a paged list with pull-to-refresh and load-more, and opens a
 * need's detail or the feedback form. initView creates the item list and request map, sets the
 * empty-view text and hooks up the refresh listeners. initListener posts the current page to
 * "myconsultlist" and hands the parsed entries to bindList, which clears or appends to items and
 * creates or updates the adapter. The page counter is shared by all of these: refresh and result
 * 8193 reset it to 1, and each non-empty response advances it.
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
import com.drabetro.imsilkroad.ui.mine.bean.MyNeedBean;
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

public class MyNeedActivity extends BaseActivity {


    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Empty-state layout fetched from the loading view in initView so its message can be set; it
     * is left alone if the lookup returns null.
     */
    View emptyView;

    /**
     * Created in initView and reused for every request; only the page entry is rewritten.
     */
    private Map<String, String> params;
    /**
     * Next page to request, starting at 1. It only advances after a non-empty response, so a
     * failed or empty load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter; cleared only when page is 1.
     */
    private List<MyNeedBean> items;

    private BaseRecyclerAdapter<MyNeedBean> adapter;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.status_bar)
                .statusBarDarkFont(true, 0.0f)
                .init();
        setContentView(R.layout.activity_my_need);
    }

    @Override
    protected void initListener() {
        // Needs params from initView; it would throw if the map were still null.
        params.put("page", String.valueOf(page));

        ApiClient.getInstance().requestPost(activity, "myconsultlist", params, false, new HttpCallback() {
            @Override
            public void onError(String info) {
                // Both the refresh and load-more indicators are finished on every outcome, since
                // this one method serves both gestures.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showMessage(info);
            }

            @Override
            public void onFailure(String info) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showMessage(info);
            }

            @Override
            public void onSuccess(String info, String order) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    JSONObject object = new JSONObject(info);
                    // A response without content, or with an empty content array, counts as no
                    // data.
                    if (object.has("content") && object.optJSONArray("content").length() > 0) {
                        List<MyNeedBean> models = JsonUtils.fromJsonArray(object.optString("content"),
                                MyNeedBean.class);
                        bindList(models);
                        // Incremented after bindList, so bindList still sees the page just loaded:
                        // loading page 1 clears items, then page becomes 2.
                        page++;
                        loadingView.showContent();
                    } else {
                        // The empty view appears only on the first page; an empty later page keeps
                        // the list already shown.
                        if (page == 1)
                            loadingView.showView(R.layout.layout_default_empty);
                        // Binding an empty list still clears items when page is 1, so a refresh
                        // that returns nothing removes old rows.
                        List<MyNeedBean> models = new ArrayList<>();
                        bindList(models);
                    }
                } catch (JSONException e) {
                    // A parse failure on page 1 shows the empty view; on later pages the list is
                    // left as it was.
                    if (page == 1) {
                        loadingView.showView(R.layout.layout_default_empty);
                    }
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void initView() {
        txtTitle.setText("我的需求");
        items = new ArrayList<>();
        params = new HashMap<>();

        emptyView = loadingView.getOrInflateView(R.layout.layout_default_empty);

        if (emptyView != null) {
            TextView textView = (TextView) emptyView.findViewById(2131231453);
            textView.setText("暂无需求");
        }

        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
                false));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void b(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so bindList replaces the list instead of appending to
                // it.
                page = 1;
                initListener();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void g(RefreshLayout refreshlayout) {
                // Load-more reuses the current page, which the last non-empty response already
                // advanced.
                initListener();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 8193 from any started activity reloads from page 1; the request code is not
        // checked.
        if (resultCode == 8193) {
            page = 1;
            initListener();
        }
    }

    @Override
    @OnClick({R.id.back_Button, R.id.publish_Button})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_submit:
                startActivityForResult(new Intent(activity, NeedFeedbackActivity.class), 4096);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Called with page still equal to the page just loaded. Page 1 replaces items and later pages
     * append to it; the adapter is built over items on first use.
     */
    private void bindList(List<MyNeedBean> models) {
        if (page == 1)
            items.clear();
        items.addAll(models);
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<MyNeedBean>(activity, items, R.layout.item_my_need) {
                @Override
                public void convert(BaseRecyclerHolder holder, MyNeedBean model, int position, boolean b) {

                    // Falls back to a fixed tag label when type_name is empty.
                    holder.setText2(R.id.txt_tag, StringUtils.isEmpty(model.getType_name()) ? "咨询" : model.getType_name());
                    holder.setText2(R.id.txt_content, model.getContent());
                    holder.setImageWithPlaceholder(R.id.iv_head, model.getSpace().getPhoto(), true,
                            R.mipmap.imsilkroad);
                    holder.setText2(R.id.txt_name, model.getSpace().getName());
                    holder.setText2(R.id.txt_time, model.getAddtime());
                    // A spaceid of "0" hides the product line; any other value shows the space's
                    // tags.
                    if ("0".equals(model.getSpaceid())) {
                        holder.setVisible(R.id.txt_product, false);
                    } else {
                        holder.setVisible(R.id.txt_product, true);
                        holder.setText2(R.id.txt_product, model.getSpace().getTags());
                    }
                    // The reply-time row appears only when is_reply is "1".
                    if ("1".equals(model.getIs_reply())) {
                        holder.setVisible(R.id.ll_reply, true);
                        holder.setText2(R.id.txt_reply_time, "回复时间：" + model.getReplytime());
                    } else {
                        holder.setVisible(R.id.ll_reply, false);
                    }
                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            if (page == 1) {
                adapter.i();
            } else {
                // The arguments are the start of the appended block and its length: with 10 items
                // and 10 new models, items becomes 20 and the call gets 10 and 10.
                adapter.m(items.size() - models.size(), models.size());
            }
        }

        // Reattached on every bind. It reads items at click time, so the position maps to the
        // current list.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                intent = new Intent(activity, MyNeedDetailActivity.class);
                // The detail screen receives the need's id as consult_id and is started with
                // request code 4096.
                intent.putExtra("consult_id", items.get(position).getId());
                startActivityForResult(intent, 4096);
            }
        });
    }
}
