/*
 * Lists the reporters and organizations the user follows, with paging, pull-to-refresh and an
 * unfollow control on each row. initView(View) creates the list and request map that lazyLoad and
 * the callbacks rely on. lazyLoad asks MineHistoryPresenter for "getattentionspace" at the current
 * page, and showTips parses the reply into ReporterBean rows through showReporters. Tapping a
 * row's tv_state view sends "cancelcollectcpace" with that row's spaceid and position, and
 * showTipsWithCode removes the row when a non-empty reply comes back. page is reset to 1 by
 * refresh and advanced after each non-empty page.
 */
package com.drabetro.imsilkroad.ui.mine.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpFragment;
import com.drabetro.imsilkroad.callback.MessageEvent;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.consult.activity.OrganizationDetailActivity;
import com.drabetro.imsilkroad.ui.consult.activity.ReporterDetailActivity;
import com.drabetro.imsilkroad.ui.consult.bean.ReporterBean;
import com.drabetro.imsilkroad.ui.mine.presenter.MineHistoryPresenter;
import com.drabetro.imsilkroad.ui.mine.view.TipsView;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.JsonUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AttentionListFragment extends BaseMvpFragment<MineHistoryPresenter> implements TipsView {
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    View emptyView;

    /**
     * One list passed to the adapter: refresh clears it, load-more appends to it, and unfollow
     * removes from it by position.
     */
    private List<ReporterBean> reporters;
    private BaseRecyclerAdapter<ReporterBean> adapter;
    private Map<String, String> requestParams;
    /**
     * Page to fetch next, starting at 1; only a non-empty page advances it.
     */
    private int page = 1;

    public static AttentionListFragment newInstance() {
        return new AttentionListFragment();
    }

    /**
     * Page 1 replaces the rows, and later pages append. Once the adapter exists, later pages call
     * adapter.m with the index of the first new row and the count, e.g. 8 rows after 20 give m(20,
     * 8), and page 1 calls adapter.i().
     */
    private void showReporters(List<ReporterBean> list) {
        if (page == 1){
            reporters.clear();
        }
        reporters.addAll(list);
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<ReporterBean>(context, reporters, R.layout.reporter_item_layout) {

                @Override
                public void convert(BaseRecyclerHolder holder, final ReporterBean item, final int position, boolean isScrolling) {
                    // The divider is hidden only on the row whose position equals the list size at
                    // bind time minus one. Both branches set visibility because rows are reused.
                    if (position == AttentionListFragment.this.reporters.size() - 1){
                        holder.setVisible(R.id.line, false);
                    }else {
                        holder.setVisible(R.id.line, true);
                    }
                    holder.setFrescoImage(R.id.user_image, item.getPhoto());
                    holder.setText2(R.id.tv_user_name, item.getName());
                    // The same typeid decides which detail screen a tap opens.
                    if (item.getTypeid() == 1) {
                        holder.setVisible(R.id.tv_tag, true);
                        holder.setText2(R.id.tv_tag, item.getTags());
                    } else {
                        holder.setVisible(R.id.tv_tag, false);
                    }
                    // The listener captures this row's item and bind position. The position goes
                    // to the presenter and comes back in showTipsWithCode to pick the row to
                    // remove.
                    holder.setOnClickListener2(R.id.tv_state, new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            Map<String, String> map = new HashMap<>();
                            map.put("spaceid", String.valueOf(item.getSpaceid()));
                            AttentionListFragment.this.presenter.fetchItemWithParams(AttentionListFragment.this.context, position, "cancelcollectcpace", map, false);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            if (page > 1) {
                adapter.m(reporters.size() - list.size(), list.size());
            } else {
                adapter.i();
            }
        }
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // typeid 1 opens ReporterDetailActivity and any other value opens
                // OrganizationDetailActivity; both receive the item's spaceid.
                if (reporters.get(position).getTypeid() == 1) {
                    intent = new Intent(context, ReporterDetailActivity.class);
                } else {
                    intent = new Intent(context, OrganizationDetailActivity.class);
                }
                intent.putExtra("spaceid", reporters.get(position).getSpaceid());
                startActivity(intent);
            }
        });
    }

    /**
     * Overwrites "page" in the shared map and fetches that page; the reply is handled in showTips.
     */
    @Override
    protected void lazyLoad() {
        requestParams.put("page", String.valueOf(page));
        presenter.fetchRecords(context, "getattentionspace", requestParams, false);
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as the article list, which supplies the loadingView, refreshLayout
        // and rv ids bound for this class.
        return R.layout.fragment_attention_article;
    }

    @Override
    protected void initView() {
        presenter = new MineHistoryPresenter();
    }

    /**
     * Besides the base behaviour, this ends any running refresh or load-more. The null check
     * covers calls made while the view fields are cleared, as unbind leaves them.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initView(View view) {
        loadingView.showEmpty();
        requestParams = new HashMap<>();
        reporters = new ArrayList<>();
        // Hides the back icon and replaces the message on the empty layout that showTips shows
        // when the first page is empty.
        emptyView = loadingView.getOrInflateView(R.layout.layout_empty_view);
        if (emptyView != null) {
            emptyView.findViewById(R.id.back_icon).setVisibility(View.GONE);
            ((TextView)emptyView.findViewById(R.id.em_cote)).setText("暂无关注");
        }

        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Refresh restarts at page 1. Load-more keeps page, so it fetches the page after the last
        // one shown.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                lazyLoad();
            }
        });
        refreshLayout.setOnLoadMoreListener(new a_2() {
            @Override
            public void g(@NonNull RefreshLayout refreshlayout) {
                lazyLoad();
            }
        });
    }

    /**
     * The refresh indicators are finished in showLoading, not here. optJSONArray returns null for
     * a missing or non-array content, and that case is treated as an empty page: page 1 shows the
     * empty layout, and later pages change nothing. A parse failure shows the content view.
     */
    @Override
    public void showTips(String resultString) {
        try {
            JSONObject object = new JSONObject(resultString);
            if (object.optJSONArray("content") != null && object.optJSONArray("content").length() > 0) {
                showReporters(JsonUtils.fromJsonArray(object.optString("content"), ReporterBean.class));
                if (page == 1) {
                    loadingView.showContent();
                }
                page++;
            }else {
                if (page == 1){
                    loadingView.showView(R.layout.layout_empty_view);
                }
            }
        } catch (JSONException e) {
            loadingView.showContent();
            e.printStackTrace();
        }
    }

    /**
     * An empty reply is ignored and the row stays. Otherwise the row at the returned position is
     * removed, adapter.i() is called, and a MessageEvent with code 20002 and an empty string is
     * posted on the default EventBus.
     */
    @Override
    public void showTipsWithCode(int position, String resultString) {
        if (StringUtils.isEmpty(resultString)){
            return;
        }
        reporters.remove(position);
        adapter.i();
        EventBus.getDefault().post(new MessageEvent(20002,""));
    }

    /**
     * Only reports the click to the Sensors Data tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
