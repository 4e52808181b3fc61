/*
 * Shows two parts fed by one "attentionlist" request sent through the presenter: a horizontal row
 * of reporters and organizations, and a vertical, paged list of content items. lazyLoad sends the
 * current page number. showResult parses the reply, replaces the reporter row only on the first
 * page, and appends content items while advancing page. Pull-to-refresh, the retry button and
 * event code 20002 reset page to 1 before reloading, while load-more reuses the current page. Both
 * lists are shared with their adapters and click listeners, which read them at click time to pick
 * the detail screen to open.
 */
package com.drabetro.imsilkroad.ui.consult.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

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
import com.drabetro.imsilkroad.ui.consult.bean.ViewPointBean;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.AudioDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.GalleryDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.ZhuanTiActivity;
import com.drabetro.imsilkroad.ui.presenter.core.SubmitPresenter;
import com.drabetro.imsilkroad.ui.view.core.SubmitView;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultAttentionFragment extends BaseMvpFragment<SubmitPresenter> implements SubmitView {
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvH)
    RecyclerView rvH;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Next page to request. It starts at 1 and only showResult advances it, and only when a reply
     * has at least one content item, so an empty page is requested again on the next load-more.
     */
    private int page = 1;

    /**
     * Custom empty layout taken from the loading view; its tvTologin button posts event 20001 on
     * EventBus.
     */
    View emptyView;
    private List<ReporterBean> reporters;
    private List<ViewPointBean> viewPoints;
    private BaseRecyclerAdapter<ReporterBean> reporterAdapter;
    private BaseRecyclerAdapter<ViewPointBean> viewPointAdapter;

    /**
     * Last raw reply. showLoading uses it to choose between the error and content states, and it
     * stays empty until the first reply arrives.
     */
    private String responseJson;
    /**
     * Reused for every request. It is created in initView, so initView must run before lazyLoad;
     * only the page key is ever set.
     */
    private Map<String, String> requestParams;

    public static ConsultAttentionFragment newInstance() {
        return new ConsultAttentionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consult_attention;
    }

    @Override
    protected void lazyLoad() {
        // Overwrites the page key on each call, so the shared map holds only the page being
        // requested.
        requestParams.put("page", String.valueOf(page));
        presenter.submit(context, "attentionlist", requestParams, false);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // With no reply stored yet the error state is shown, which offers the retry button; once
        // any reply exists, the content state is kept.
        if (TextUtils.isEmpty(responseJson)) {
            loadingView.showError();
        } else {
            loadingView.showContent();
        }
        // Guards against calls that arrive after unbind has set the bound view fields to null.
        if (refreshLayout != null) {
            // Ends whichever gesture started this load, so neither the refresh nor the load-more
            // indicator is left running.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new SubmitPresenter();
    }

    @Override
    protected void initView(View view) {
        // Starts in the empty state until the first reply decides what to show.
        loadingView.showEmpty();
        loadingView.setOnRetryClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Returns to the empty state before reloading, so the error view does not stay up
                // during the new request.
                loadingView.showEmpty();
                lazyLoad();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Inflates the custom empty layout up front so its button can be wired before
        // showCustomView displays it.
        emptyView = loadingView.getOrInflateView(R.layout.item_consult_empty);
        if (emptyView != null) {
            emptyView.findViewById(R.id.tvTologin).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new MessageEvent(20001, ""));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        requestParams = new HashMap<>();
        reporters = new ArrayList<>();
        viewPoints = new ArrayList<>();
        rvH.setLayoutManager(new FullyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new FullyLinearLayoutManager(context, RecyclerView.VERTICAL, false));

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.e.c_2() {
            @Override
            public void b(RefreshLayout refreshLayout) {
                // Starting again from page 1 makes showResult rebuild the reporter row and clear
                // the content list.
                page = 1;
                lazyLoad();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.e.a_2() {
            @Override
            public void g(RefreshLayout refreshLayout) {
                // Keeps page where showResult last left it, so the request is for the page after
                // the last non-empty one.
                lazyLoad();
            }
        });
    }

    @Override
    public void showResult(String responseJson) {
        // Stored before parsing, so even a reply that fails to parse counts as received in
        // showLoading.
        this.responseJson = responseJson;
        try {
            JSONObject jsonObject = new JSONObject(responseJson);
            // Only the first page carries the reporter row; later pages change only the content
            // list.
            if (page == 1) {
                if (jsonObject.has("specialist") && jsonObject.optJSONArray("specialist").length() > 0) {
                    List<ReporterBean> reporterList = JsonUtils.fromJsonArray(jsonObject.optString("specialist"), ReporterBean.class);
                    showReporters(reporterList);
                    loadingView.showContent();
                } else {
                    // With no reporters in the reply, the custom empty layout and its tvTologin
                    // button are shown, and the row is emptied by passing an empty list.
                    loadingView.showCustomView(R.layout.item_consult_empty);
                    showReporters(new ArrayList<ReporterBean>());
                }
            }
            // page is advanced only after showViewPoints, which relies on page still naming the
            // page just loaded. For example, page 1 with 10 items clears the list, appends 10, and
            // then page becomes 2.
            if (jsonObject.has("content") && jsonObject.optJSONArray("content").length() > 0) {
                List<ViewPointBean> viewPointList = JsonUtils.fromJsonArray(jsonObject.optString("content"), ViewPointBean.class);
                showViewPoints(viewPointList);
                page++;
            } else {
                // An empty page still goes through showViewPoints, so page 1 clears old items; on
                // later pages nothing is appended and page stays put.
                showViewPoints(new ArrayList<ViewPointBean>());
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON leaves both lists unchanged and just shows the
            // content state.
            loadingView.showContent();
            e.printStackTrace();
        }
    }

    /**
     * Merges one page of content items into viewPoints, clearing the list first on page 1. It then
     * creates the adapter on the first call or notifies the existing one.
     */
    private void showViewPoints(List<ViewPointBean> viewPointList) {
        if (page == 1) {
            viewPoints.clear();
        }
        viewPoints.addAll(viewPointList);
        if (viewPointAdapter == null) {
            // The adapter is built once over the shared viewPoints list, so later calls only
            // change that list and notify the adapter.
            viewPointAdapter = new BaseRecyclerAdapter<ViewPointBean>(context, viewPoints, R.layout.item_consult_viewpoint) {
                @Override
                public void convert(BaseRecyclerHolder holder, ViewPointBean item, int position, boolean isScrolling) {
                    // Items without a thumbnail have their image view hidden instead of loading an
                    // empty address.
                    if (StringUtils.isEmpty(item.getThumb())) {
                        holder.setVisible(R.id.sdvImage, false);
                    } else {
                        holder.setVisible(R.id.sdvImage, true);
                        holder.setFrescoImage(R.id.sdvImage, item.getThumb());
                    }
                    holder.setText2(R.id.tvTitle, item.getTitle());
                    holder.setText2(R.id.tvDate, item.getPublished());
                    // Author avatar, name and tags come from the item's space and are set only
                    // when that object is present.
                    if (item.getSpace() != null) {
                        holder.setImageWithPlaceholder(R.id.ivAvatar, item.getSpace().getPhoto(), true, R.drawable.default_head_icon);
                        holder.setText2(R.id.tvName, item.getSpace().getName());
                        holder.setText2(R.id.tvAgency, item.getSpace().getTags());
                    }
                }
            };
            rv.setAdapter(viewPointAdapter);
        } else if (page > 1) {
            // Passes the start index and count of the items just appended. With 15 items now held
            // after 5 new ones, it receives 10 and 5.
            viewPointAdapter.m(viewPoints.size() - viewPointList.size(), viewPointList.size());
        } else {
            viewPointAdapter.i();
        }

        // The listener is set again on every call. It reads viewPoints by position when clicked,
        // so it follows the current list contents.
        viewPointAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Picks the detail screen from appid. Every branch passes the item id as the
                // contentid extra, and any unlisted appid opens the article screen.
                switch (viewPoints.get(position).getAppid()) {
                    case 2://图集
                        intent = new Intent(context, GalleryDetailActivity.class);
                        intent.putExtra("contentid", viewPoints.get(position).getId());
                        startActivity(intent);
                        break;
                    case 4://视频
                        intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("contentid", viewPoints.get(position).getId());
                        startActivity(intent);
                        break;
                    case 5://音频
                        intent = new Intent(context, AudioDetailActivity.class);
                        intent.putExtra("contentid", viewPoints.get(position).getId());
                        startActivity(intent);
                        break;
                    case 10://专题
                        intent = new Intent(context, ZhuanTiActivity.class);
                        intent.putExtra("contentid", viewPoints.get(position).getId());
                        startActivity(intent);
                        break;
                    default://普通文章
                        intent = new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("contentid", viewPoints.get(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Replaces the whole reporter row with the given list; unlike content items, reporters are
     * never appended across pages.
     */
    private void showReporters(List<ReporterBean> reporterList) {
        reporters.clear();
        reporters.addAll(reporterList);
        if (reporterAdapter == null) {
            reporterAdapter = new BaseRecyclerAdapter<ReporterBean>(context, reporters, R.layout.item_consult_reporter) {
                @Override
                public void convert(BaseRecyclerHolder holder, ReporterBean item, int position, boolean isScrolling) {
                    holder.setMargins2(R.id.llItem, ConsultAttentionFragment.this.context, 15, 0, 15, 0);
                    holder.setFrescoImage(R.id.ivAvatar, item.getPhoto());
                    holder.setText2(R.id.tvName, item.getName());
                    // A count of 0 hides the badge, and counts above 99 are capped as text: 150
                    // shows "99+", while 42 shows "42".
                    if (item.getNumber() == 0) {
                        holder.setVisible(R.id.tvNumber, false);
                    } else {
                        holder.setVisible(R.id.tvNumber, true);
                        if (item.getNumber() > 99) {
                            holder.setText2(R.id.tvNumber, "99+");
                        } else {
                            holder.setText2(R.id.tvNumber, String.valueOf(item.getNumber()));
                        }
                    }
                }
            };
            rvH.setAdapter(reporterAdapter);
        } else {
            reporterAdapter.i();
        }

        reporterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // A typeid of 1 opens the reporter screen and any other value opens the
                // organization screen; both receive the spaceid extra.
                if (reporters.get(position).getTypeid() == 1) {//记者
                    intent = new Intent(context, ReporterDetailActivity.class);
                } else {//机构
                    intent = new Intent(context, OrganizationDetailActivity.class);
                }
                intent.putExtra("spaceid", reporters.get(position).getSpaceid());
                startActivity(intent);
            }
        });
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Only reports the click to Sensors Data analytics; no other action is taken for any view.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void doEventBus(MessageEvent event) {
        super.doEventBus(event);
        // After the base handling, event code 20002 reloads from the first page, the same way
        // pull-to-refresh does.
        if (event.getCode() == 20002) {
            page = 1;
            lazyLoad();
        }
    }
}
