/*
 * Shows a paged list of topics backed by a PagePresenter. lazyLoad requests the topiclist page
 * held in page; showOrganization parses the reply, replaces or appends rows through showList, and
 * advances page only when rows came back. Pull-to-refresh resets page to 1 before reloading,
 * load-more reloads with the current page, and showLoading closes both indicators. Tapping a row
 * opens either a web view or a topic activity, depending on the row's special type.
 */
package com.drabetro.imsilkroad.ui.information.fragment;

import android.content.Intent;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpFragment;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.presenter.PagePresenter;
import com.drabetro.imsilkroad.ui.consult.view.OrganizationView;
import com.drabetro.imsilkroad.ui.information.activity.SpecialWebViewActivity;
import com.drabetro.imsilkroad.ui.information.activity.ZhuanTiActivity;
import com.drabetro.imsilkroad.ui.information.bean.ZhuanTiBean;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.e.a_2;
import com.scwang.smartrefresh.layout.e.c_2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专题列表 fragment
 */

public class ZhuanTiFragment extends BaseMvpFragment<PagePresenter> implements OrganizationView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseRecyclerAdapter<ZhuanTiBean> adapter;
    /**
     * The adapter is built once over this same list, and both showList and the click listener read
     * it by index.
     */
    private List<ZhuanTiBean> topics;
    /**
     * Next page to request, starting at 1. It grows by one after each non-empty reply, so once the
     * first page loads, load-more asks for page 2. An empty reply leaves page unchanged, so the
     * same page is requested again.
     */
    private int page = 1;
    /**
     * Last reply given to showOrganization. showLoading uses it to choose between the error view
     * and the content view.
     */
    private String lastJson = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhuanti;
    }

    public static ZhuanTiFragment newInstance() {
        return new ZhuanTiFragment();
    }

    @Override
    protected void lazyLoad() {
        presenter.loadPage(context, "topiclist", page, false);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The null checks let this method run while the views are unbound, for example after the
        // binding's a() has cleared them.
        if (loadingView != null) {
            if (TextUtils.isEmpty(lastJson)) {
                loadingView.showError();
            } else {
                loadingView.showContent();
            }
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new PagePresenter();
    }

    @Override
    public void showOrganization(String json) {
        try {
            lastJson = json;
            JSONObject jsonObject = new JSONObject(json);
            // A missing or empty content array still calls showList with an empty list, so a
            // page-1 reply clears the rows. page is not advanced in that case.
            if (jsonObject.has("content") && jsonObject.optJSONArray("content").length() > 0) {
                List<ZhuanTiBean> list = JsonUtils.fromJsonArray(jsonObject.optString("content"), ZhuanTiBean.class);
                showList(list);
                page++;
            } else {
                showList(new ArrayList<ZhuanTiBean>());
            }
        } catch (JSONException e) {
            // On a parse failure the rows and page stay as they were, but the content view is
            // still shown below.
            e.printStackTrace();
        }
        loadingView.showContent();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //展示专题列表，第一页整体刷新，之后局部插入新的item
    private void showList(List<ZhuanTiBean> courses) {
        // Page 1 marks a fresh load, so earlier rows are dropped before the new ones are added.
        if (page == 1) {
            topics.clear();
        }
        topics.addAll(courses);
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<ZhuanTiBean>(context, topics, R.layout.layout_feature_item) {
                @Override
                public void convert(BaseRecyclerHolder holder, ZhuanTiBean zhuanTiBean, int position, boolean isScrolling) {
                    holder.setFrescoImage(R.id.thumbIv, zhuanTiBean.getThumb());
                    holder.setText2(R.id.titleIv, zhuanTiBean.getTitle());
                    holder.setText2(R.id.reasonTv, zhuanTiBean.getDescription());
                    holder.setVisible(R.id.reasonTv, !StringUtils.isEmpty(zhuanTiBean.getDescription()));
                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            if (page == 1) {
                adapter.i();
            } else {
                // The arguments are the start index and the count of the appended block. With 10
                // rows already shown and 10 new ones, topics.size() is 20, so the call receives 10
                // and 10.
                adapter.m(topics.size() - courses.size(), courses.size());
            }
        }
        // The listener is set again on every call and reads topics at click time, so it follows
        // the current rows.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                // special_type 0 opens a web view with title, image and url; any other value opens
                // the topic activity by contentid.
                if (topics.get(position).getSpecial_type() == 0) {
                    intent = new Intent(context, SpecialWebViewActivity.class);
                    intent.putExtra("title", topics.get(position).getTitle());
                    intent.putExtra("image", topics.get(position).getThumb());
                    intent.putExtra("url", topics.get(position).getUrl());
                    startActivity(intent);
                } else {
                    intent = new Intent(context, ZhuanTiActivity.class);
                    intent.putExtra("contentid", topics.get(position).getContentid());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initView(View view) {
        topics = new ArrayList<>();
        Map<String, Integer> imageMap = new HashMap<>();
        loadingView.showEmpty();
        loadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                loadingView.showEmpty();
                ZhuanTiFragment.this.lazyLoad();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        refreshLayout.setOnRefreshListener(new c_2() {
            @Override
            public void b(j_2 refreshlayout) {
                // Resetting page first makes showList clear the old rows when the reply arrives.
                page = 1;
                lazyLoad();
            }
        });
        refreshLayout.setOnLoadMoreListener(new a_2() {
            @Override
            public void g(j_2 refreshlayout) {
                // Requests the current page, which showOrganization has already advanced after the
                // last non-empty reply.
                lazyLoad();
            }
        });
    }
}
