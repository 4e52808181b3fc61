/*
 * Paged list of comments from the comment/my endpoint, with pull-to-refresh, load-more and per-row
 * deletion. initListener posts the current page, and onSuccess passes the parsed CommentBean items
 * to showComments, which resets or appends to the shared list before page advances. The page
 * counter drives the rest: it decides whether the list is cleared, whether the adapter is fully
 * redrawn, and whether the loading view switches to error or empty. Deletion runs from the row,
 * through the dialog, to deleteComment, which removes the item only after the server reports
 * success.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseActivity;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.information.bean.CommentBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.gyf.barlibrary.ImmersionBar;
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

import stream.customalert.CustomAlertDialogue;

public class MyCommentActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.xlv_common)
    XLoadingView loadingView;
    @BindView(R.id.smart_refresh_layout_mycomment)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view_mycomment)
    RecyclerView recyclerView;

    View emptyView;
    /**
     * Set by DeleteClickListener each time it builds a delete dialog.
     */
    CustomAlertDialogue.Builder dialogBuilder;

    /**
     * Next page to request, starting at 1. It advances only after a page that has data, and
     * refresh puts it back to 1.
     */
    private int page = 1;

    /**
     * Index of the comment being deleted, or -1 when no deletion is pending. It carries the
     * position from deleteComment into the async success callback.
     */
    private int deletePosition = -1;
    private List<CommentBean> comments;
    private BaseRecyclerAdapter<CommentBean> adapter;
    private Map<String, String> params;

    @Override
    protected void initParams(Bundle bundle) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(true, 0.0f);
        mImmersionBar.init();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_my_comment);
    }

    @Override
    protected void initView() {
        txtTitle.setText("我的评论");

        recyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        comments = new ArrayList<>();
        params = new HashMap<>();
        // pagesize is set once here; initListener only overwrites the page entry, so every request
        // reuses this map.
        params.put("pagesize", "12");
        emptyView = loadingView.setEmptyView(R.layout.layout_empty_view);
        if (emptyView != null) {
            TextView textView = (TextView) emptyView.findViewById(R.id.txt_nodata);
            textView.setText("暂无评论");
        }
        loadingView.showLoading();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 so showComments clears the old list. Load-more
                // keeps page, which already points past the last page loaded.
                page = 1;
                initListener();
            }
        });
        refreshLayout.setOnLoadMoreListener(new a_2() {
            @Override
            public void g(RefreshLayout refreshLayout) {
                initListener();
            }
        });
    }

    @Override
    protected void initListener() {
        params.put("page", String.valueOf(page));
        ApiClient.getInstance().requestPost(activity, "comment/my", params, false, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                showMessage(msg);
                // Here the error view replaces the list only on the first page, so a failed later
                // page keeps the loaded items; onError shows it at any page.
                if (page == 1) {
                    loadingView.showError();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String msg) {
                showMessage(msg);
                loadingView.showError();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String response, String url) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    JSONObject object = new JSONObject(response);
                    // Only a non-empty data array counts as a page. For example, page 1 with 12
                    // items is shown, page becomes 2, and the next load-more asks for page 2.
                    if (object.has("data") && object.optJSONArray("data") != null && object.optJSONArray("data").length() > 0) {
                        List<CommentBean> comments = JsonUtils.fromJsonArray(object.optString("data"), CommentBean.class);
                        showComments(comments);
                        // This must come after showComments, which reads page == 1 to choose
                        // between reset and append.
                        page++;
                        loadingView.showContent();
                    } else {
                        // no more data
                        List<CommentBean> listInfo = new ArrayList<>();
                        // An empty page still goes through showComments so that, on page 1, the
                        // old list is cleared. page does not advance, so the next load-more asks
                        // for the same page.
                        showComments(listInfo);
                        if (page == 1) {
                            loadingView.showEmpty(R.layout.layout_empty_view);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (page == 1) {
                        loadingView.showEmpty(R.layout.layout_empty_view);
                    }
                }
            }
        });
    }

    @Override
    @OnClick
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showComments(List<CommentBean> comments) {
        if (page == 1) {
            this.comments.clear();
        }
        this.comments.addAll(comments);
        // The adapter is created on the first call, even with an empty list, and wraps
        // this.comments itself, so later additions reach it through notifications rather than a
        // new adapter.
        if (adapter == null) {
            adapter = new MyCommentAdapter(this, this.activity, this.comments, R.layout.adapter_mycommentlayout);
            recyclerView.setAdapter(adapter);
        } else {
            if (page == 1) {
                adapter.notifyDataSetChanged();
            } else {
                // For an appended page, the arguments are where the new items start and how many
                // there are: 12 loaded plus 5 new gives 17 - 5 = 12, and 5.
                adapter.m(this.comments.size() - comments.size(), comments.size());
            }
        }
    }

    final void deleteComment(int position) {
        // The position is kept in a field so the success callback removes the same row.
        this.deletePosition = position;
        Map<String, String> params = new HashMap<>();
        params.put("id", comments.get(position).getId());
        ApiClient.getInstance().requestPost(activity, "comment/delete", params, true, new HttpCallback() {
            @Override
            public void onFailure(String msg) {
                showMessage(msg);
            }

            @Override
            public void onError(String msg) {
                showMessage(msg);
            }

            @Override
            public void onSuccess(String response, String url) {
                showMessage("删除成功");
                // After removal the whole list is redrawn, the empty view appears once nothing is
                // left, and the field returns to -1.
                if (deletePosition != -1) {
                    comments.remove(deletePosition);
                    adapter.notifyDataSetChanged();
                    if (comments.size() == 0) {
                        loadingView.showEmpty(R.layout.layout_empty_view);
                    }
                    deletePosition = -1;
                }
            }
        });
    }
}
