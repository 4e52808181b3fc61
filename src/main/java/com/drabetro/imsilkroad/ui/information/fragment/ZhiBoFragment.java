/*
 * Shows a paged list of live broadcasts fetched by a POST to "livelist", with pull to refresh and
 * load more. lazyLoad, the retry button and both refresh listeners all call loadLives. Its success
 * callback parses the "content" array and hands it to showLives, then advances page only when that
 * array was non-empty. showLives clears the list on page 1 and appends on later pages, builds the
 * adapter once over liveList, and opens a web view activity for a tapped broadcast. liveList is
 * created in initView, so initView must run before any response reaches showLives.
 */
package com.drabetro.imsilkroad.ui.information.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseFragment;
import com.drabetro.imsilkroad.callback.HttpCallback;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.ZhiBoWebViewActivity;
import com.drabetro.imsilkroad.ui.information.bean.LiveBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.PreferenceUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.RefreshLayout;
import com.scwang.smartrefresh.layout.e.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.e.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiBoFragment extends BaseFragment {
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Next page to request, starting at 1. It rises by one after each non-empty page is shown and
     * is reset to 1 by pull to refresh, so after pages 1 and 2 have loaded it holds 3.
     */
    private int page = 1;
    /**
     * The adapter is built over this same list object, so it is cleared and appended in place
     * rather than replaced.
     */
    private List<LiveBean> liveList;
    private BaseRecyclerAdapter<LiveBean> adapter;

    public static ZhiBoFragment newInstance() {
        ZhiBoFragment zhiBoFragment = new ZhiBoFragment();
        return zhiBoFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void lazyLoad() {
        // Uses the current page rather than 1, so a retry after an error asks again for the page
        // that failed.
        loadLives(page);
    }

    /**
     * The parameter shadows the field, so the callback advances the field through
     * ZhiBoFragment.this.page.
     */
    private void loadLives(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        ApiClient.getInstance().requestPost(context, "livelist", params, false, new HttpCallback() {
            @Override
            public void onError(String msg) {
                // Both error paths switch the loading view to its error state, whose retry button
                // calls lazyLoad again.
                ToastUtils.show(context, msg);
                loadingView.showError();
            }

            @Override
            public void onSuccess(String msg, String response) {
                // One callback serves both refresh and load more, so both indicators are finished
                // whichever gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    // A missing or empty "content" array still calls showLives with an empty list,
                    // so a refresh with no results empties the list. page is left unchanged, so
                    // the next load more asks for the same page.
                    if (jsonObject.has("content") && jsonObject.optJSONArray("content").length() > 0) {
                        List<LiveBean> liveBeans = JsonUtils.fromJsonArray(jsonObject.optString("content"), LiveBean.class);
                        showLives(liveBeans);
                        // Advanced after showLives because showLives checks page == 1 to decide
                        // whether to clear.
                        ZhiBoFragment.this.page++;
                    } else {
                        List<LiveBean> liveBeans = new ArrayList<>();
                        showLives(liveBeans);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after a JSONException too, so the content state is shown even when
                // parsing fails.
                loadingView.showContent();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(context, msg);
                loadingView.showError();
            }
        });
    }

    private void showLives(List<LiveBean> renTuCustomBeans) {
        // On page 1 the old items are dropped before the new ones are added. For example, a
        // refresh that returns 10 items leaves exactly those 10.
        if (page == 1) {
            liveList.clear();
        }
        liveList.addAll(renTuCustomBeans);
        // The adapter is created on the first response only; later responses reuse it over the
        // same liveList.
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<LiveBean>(context, liveList, R.layout.layout_live_item) {
                @Override
                public void convert(BaseRecyclerHolder holder, LiveBean liveBean, int position, boolean isScrolling) {
                    holder.setFrescoImage(R.id.img, liveBean.getThumb());
                    holder.setText2(R.id.tv_title, liveBean.getTitle());
                    holder.setText2(R.id.tv_time, "时间：" + liveBean.getStarttime());

                    RoundTextView rtv = holder.findView(R.id.rtv_status);
                    RoundViewDelegate delegate = rtv.getDelegate();
                    // A finished value of 0 gets the "live" label and textColor4. Any other value
                    // gets the "ended" label and textColorLiner.
                    if (liveBean.getFinished() == 0) {
                        rtv.setText("直播中");
                        delegate.f(ContextCompat.getColor(context, R.color.textColor4));
                    } else {
                        rtv.setText("已结束");
                        delegate.f(ContextCompat.getColor(context, R.color.textColorLiner));
                    }
                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            if (page > 1) {
                // Passes the start index and count of the items just appended. With 10 items
                // already shown and 10 new ones, liveList holds 20 and the call gets (10, 10).
                adapter.m(liveList.size() - renTuCustomBeans.size(), renTuCustomBeans.size());
            } else {
                adapter.i();
            }
        }
        // Set again on every response. position indexes liveList directly, so the adapter's order
        // must match liveList.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                intent = new Intent(context, ZhiBoWebViewActivity.class);
                intent.putExtra("title", liveList.get(position).getTitle());
                intent.putExtra("thumb", liveList.get(position).getThumb());
                // The page address carries the item's id and the stored "access_token" preference
                // as query parameters.
                intent.putExtra("url", "https://mcloud.example/mobile/live?liveid=" + liveList.get(position).getId() + "&token=" + PreferenceUtils.getString("access_token"));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView(View view) {
        // Retry puts the loading view back into this empty state before reloading.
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

        liveList = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, RecyclerView.VERTICAL, false));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 before the request makes showLives clear the list when the
                // response arrives.
                page = 1;
                loadLives(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests whatever page currently holds, which the last non-empty response
                // already advanced.
                loadLives(page);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhibo;
    }
}
