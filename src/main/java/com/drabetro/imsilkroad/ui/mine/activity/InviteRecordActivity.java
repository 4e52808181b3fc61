/*
 * Shows a paged list of invitation records, each row giving a time and an invite count. initView
 * creates the record list and query map, and hooks pull-to-refresh and load-more to initListener.
 * initListener sends a GET to "invited" for the current page. The parsed rows go to appendRecords,
 * which either replaces or extends the shared list and notifies the adapter. pageNumber is the
 * shared cursor: a refresh resets it to 1 and each non-empty page moves it up by one.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.os.Bundle;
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
import com.drabetro.imsilkroad.ui.mine.bean.InviteRecordBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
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

public class InviteRecordActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Inflated once through the loading view so its hint text can be set before it is ever shown.
     */
    View emptyView;
    /**
     * The page to request next. It only advances after a page arrives with at least one record, so
     * a failed or empty load-more asks for the same page again.
     */
    private int pageNumber = 1;
    private List<InviteRecordBean> records;
    private BaseRecyclerAdapter<InviteRecordBean> recordAdapter;
    private Map<String, String> queryParams;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.color_f8f8f8);
        mImmersionBar.statusBarDarkFont(true, 0.0f);
        mImmersionBar.init();
        setContentView(R.layout.activity_invite_record);
    }

    @Override
    protected void initListener() {
        // queryParams is created in initView, so this must not run before initView. The map is
        // reused across requests, put overwrites the previous page value, and pagesize stays 15.
        queryParams.put("modules", "mylist:1");
        queryParams.put("page", String.valueOf(pageNumber));
        queryParams.put("pagesize", "15");
        ApiClient.getInstance().requestGet(activity, "invited", queryParams, false, new HttpCallback() {
            @Override
            public void onFailure(String error_msg) {
                // Both spinners are stopped whichever gesture started the request, because one
                // method serves both refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showMessage(error_msg);
            }
            @Override
            public void onError(String msg_code) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showMessage(msg_code);
            }
            @Override
            public void onSuccess(String results, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try{
                    JSONObject all = (new JSONObject(results)).optJSONObject("mylist");
                    if(all!=null&&all.optJSONArray("list")!=null&&all.optJSONArray("list").length()>0){
                        List<InviteRecordBean> list = JsonUtils.fromJsonArray(all.optString("list"), InviteRecordBean.class);
                        appendRecords(list);
                        pageNumber++;
                        loadingView.showContent();
                    }else {
                        // An empty first page shows the empty view. The empty list is still passed
                        // on, and on page 1 appendRecords clears any rows left from an earlier
                        // load.
                        if (pageNumber==1){
                            loadingView.showEmptyView(R.layout.layout_empty_view);
                        }
                        List<InviteRecordBean> list=new ArrayList<>();
                        appendRecords(list);
                    }
                } catch (JSONException e) {
                    // Unparseable JSON leaves records untouched; the empty view appears only when
                    // this was the first page.
                    if (pageNumber==1){
                        loadingView.showEmptyView(R.layout.layout_empty_view);
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initView() {
        txtTitle.setText("邀请记录");
        records = new ArrayList<>();
        queryParams = new HashMap<>();
        rv.setLayoutManager(new FullyLinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        emptyView = loadingView.getOrInflateView(R.layout.layout_empty_view);
        if (emptyView != null) {
            TextView txtHint=emptyView.findViewById(R.id.txt_hint);
            txtHint.setText("暂无记录");
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes appendRecords clear the list before adding the fresh first
                // page.
                pageNumber = 1;
                initListener();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initListener();
            }
        });
    }


    @Override
    @OnClick({R.id.iv_left})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Example: a first load of 15 rows clears records, adds them, builds the adapter over that
     * same list and returns, and pageNumber becomes 2. A second load of 15 gives 30 rows and calls
     * m(15, 15), passing the start index and count of the new rows. A refresh clears and refills
     * the list and calls i().
     */
    private void appendRecords(List<InviteRecordBean> list) {
        if (pageNumber == 1) {
            records.clear();
        }
        records.addAll(list);
        // The adapter is built over the records list itself, so later additions reach it without
        // handing over a new list.
        if (recordAdapter == null) {
            recordAdapter = new BaseRecyclerAdapter<InviteRecordBean>(activity, records, R.layout.item_invite_record) {
                @Override
                public void convert(BaseRecyclerHolder holder, InviteRecordBean listDTO, int position, boolean isScrolling) {
                    holder.setText2(R.id.txt_time, listDTO.getTime());
                    holder.setText2(R.id.txt_count, listDTO.getInvitenum());
                }
            };
            rv.setAdapter(recordAdapter);
            return;
        }

        if (pageNumber == 1) {
            recordAdapter.i();
        } else {
            recordAdapter.m(records.size() - list.size(), list.size());
        }
    }
}
