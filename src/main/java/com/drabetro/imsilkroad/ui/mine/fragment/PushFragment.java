/*
 * Shows push items as a paged list: pull-to-refresh starts over at page 1, and load-more asks the
 * "pushlist" endpoint for the next page, ten items at a time. Each response is merged into
 * pushList, which backs one adapter built on the first response. The page counter decides whether
 * the list is replaced or extended, and it only advances after a page that had items. Each item's
 * appid picks both its row layout and where a tap leads: an article, gallery, video, audio or
 * topic screen, or a routed URL.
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
import com.drabetro.imsilkroad.ui.information.activity.AudioDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.GalleryDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.ZhuanTiActivity;
import com.drabetro.imsilkroad.ui.mine.bean.PushBean;
import com.drabetro.imsilkroad.util.ApiClient;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.drabetro.imsilkroad.util.UrlRouter;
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

public class PushFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * One map is reused by every lazyLoad call; its pagesize and page entries are overwritten each
     * time rather than the map being rebuilt.
     */
    private Map<String, String> params;

    View emptyView;
    /**
     * Next page to request, counted from 1. Refresh resets it to 1, and it grows only after a page
     * that returned items, so an empty load-more asks for the same page again next time.
     */
    private int page = 1;
    /**
     * Holds all items loaded since the last refresh, in response order. The click listener looks
     * items up here by adapter position.
     */
    private List<PushBean> pushList;
    /**
     * Stays null until the first successful response, then is reused.
     */
    private BaseRecyclerAdapter<PushBean> adapter;

    public static PushFragment newInstance() {
        return new PushFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_push;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only reports the click to the analytics helper; the fragment handles no clicks of its
        // own.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initView(View view) {
        params = new HashMap<>();
        pushList = new ArrayList<>();
        //获取空视图
        emptyView = loadingView.getOrInflateView(R.layout.activity_empty);
        // Starts in the empty state; onSuccess switches to the content once a page with items
        // arrives.
        loadingView.showEmpty();
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        refreshLayout.setOnRefreshListener(new c_2() {
            @Override
            public void b(j_2 refreshLayout) {
                // page must be 1 before lazyLoad runs, so that the first page is requested and
                // renderPushList replaces the list instead of appending to it.
                page = 1;
                lazyLoad();
            }
        });
        refreshLayout.setOnLoadMoreListener(new a_2() {
            @Override
            public void g(j_2 refreshLayout) {
                // Keeps the current page, which already points one past the last page that
                // returned items.
                lazyLoad();
            }
        });
    }

    @Override
    protected void lazyLoad() {

        params.put("pagesize", "10");
        params.put("page", String.valueOf(page));
        // Each of the three callback branches finishes both the refresh and load-more indicators,
        // so no spinner is left running whichever gesture started the request.
        ApiClient.getInstance().requestPost(context, "pushlist", params, false, new HttpCallback() {
            @Override
            public void onFailure(String strMsg) {
                ToastUtils.showToast(context, strMsg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showToast(context, error);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String json, String strMsg) {
                // The indicators stop before parsing, so they end even when the body is not valid
                // JSON.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                try {
                    JSONObject jSONObject = new JSONObject(json);
                    if (jSONObject.has("data") && jSONObject.optJSONArray("data").length() > 0) {
                        List<PushBean> list = JsonUtils.fromJsonArray(jSONObject.optString("data"), PushBean.class);
                        // renderPushList has to run before page++ because it reads page to choose
                        // between replacing and appending. For a first page of 10 items: page is
                        // still 1, the list is cleared and filled, and then page becomes 2.
                        renderPushList(list);
                        page ++;
                        loadingView.showContent();
                    } else {
                        // An empty result on page 1 means there is nothing at all to show. On
                        // later pages it only means the end was reached, so rows already loaded
                        // stay visible.
                        if (page == 1) {
                            loadingView.showEmptyView(R.layout.activity_empty);
                        }
                        // An empty list is still rendered. On page 1 this clears pushList and
                        // updates the adapter, so stale rows disappear; on later pages nothing is
                        // added and page does not advance.
                        List<PushBean> list = new ArrayList<>();
                        renderPushList(list);
                    }
                } catch (JSONException e) {
                    // An unparsable response changes the screen only on the first page, where the
                    // empty view is shown.
                    if (page == 1) {
                        loadingView.showEmptyView(R.layout.activity_empty);
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Merges one page into pushList and updates the adapter. It must be called while page still
     * holds the number of the page just received.
     */
    private void renderPushList(List<PushBean> list) {
        if (page == 1) {
            pushList.clear();
        }
        pushList.addAll(list);
        // The first call builds the adapter over pushList and attaches it to recyclerView; later
        // calls only notify the existing adapter.
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<PushBean>(context, pushList, R.layout.item_mine_push) {
                @Override
                public void convert(BaseRecyclerHolder holder, PushBean pushBean, int position, boolean isScrolling) {
                    holder.setText2(R.id.push_content, pushBean.getContent());
                    // The source view is hidden when getSource is empty, but its text is set
                    // either way.
                    holder.setVisible(R.id.push_source, !StringUtils.isEmpty(pushBean.getSource()));
                    holder.setText2(R.id.push_source, pushBean.getSource());
                    holder.setText2(R.id.push_time, pushBean.getPushtime());
                    // The cover mask is set before the switch so that every appid other than 10
                    // hides it again.
                    holder.setVisible(R.id.coverMask, pushBean.getAppid() == 10);
                    // Each branch sets the visibility of type, play_icon and picture, so a row
                    // bound again for another item keeps none of these from the earlier item.
                    switch (pushBean.getAppid()) {
                        case 1:
                        case 3:
                        case 10:
                            holder.setVisible(R.id.type, true);
                            holder.setVisible(R.id.play_icon, false);
                            if (StringUtils.isEmpty(pushBean.getThumb())) {
                                holder.setVisible(R.id.picture, false);
                            } else {
                                holder.setVisible(R.id.picture, true);
                                holder.setFrescoImage(R.id.picture, pushBean.getThumb());
                            }
                            break;
                        // Appid 2 shows the gallery badge with getTotal in total_time, while 4 and
                        // 5 show getPlaytime there. In these three cases the play icon appears
                        // only together with a thumbnail.
                        case 2:
                            holder.setVisible(R.id.type, true);
                            holder.setImageResource2(R.id.play_type, R.mipmap.ic_push_gallery);
                            holder.setText2(R.id.total_time, pushBean.getTotal());
                            if (StringUtils.isEmpty(pushBean.getThumb())) {
                                holder.setVisible(R.id.picture, false);
                                holder.setVisible(R.id.play_icon, false);
                            } else {
                                holder.setVisible(R.id.play_icon, true);
                                holder.setVisible(R.id.picture, true);
                                holder.setFrescoImage(R.id.picture, pushBean.getThumb());
                            }
                            break;
                        case 4:
                            holder.setVisible(R.id.type, true);
                            holder.setImageResource2(R.id.play_type, R.mipmap.ic_push_video);
                            holder.setText2(R.id.total_time, pushBean.getPlaytime());
                            if (StringUtils.isEmpty(pushBean.getThumb())) {
                                holder.setVisible(R.id.picture, false);
                                holder.setVisible(R.id.play_icon, false);
                            } else {
                                holder.setVisible(R.id.play_icon, true);
                                holder.setVisible(R.id.picture, true);
                                holder.setFrescoImage(R.id.picture, pushBean.getThumb());
                            }
                            break;
                        case 5:
                            holder.setVisible(R.id.type, true);
                            holder.setImageResource2(R.id.play_type, R.mipmap.ic_push_audio);
                            holder.setText2(R.id.total_time, pushBean.getPlaytime());
                            if (StringUtils.isEmpty(pushBean.getThumb())) {
                                holder.setVisible(R.id.picture, false);
                                holder.setVisible(R.id.play_icon, false);
                            } else {
                                holder.setVisible(R.id.play_icon, true);
                                holder.setVisible(R.id.picture, true);
                                holder.setFrescoImage(R.id.picture, pushBean.getThumb());
                            }
                            break;
                        // Any other appid hides the type area and the play icon, and shows only
                        // the thumbnail if there is one.
                        default:
                            holder.setVisible(R.id.type, false);
                            holder.setVisible(R.id.play_icon, false);
                            if (StringUtils.isEmpty(pushBean.getThumb())) {
                                holder.setVisible(R.id.picture, false);
                            } else {
                                holder.setVisible(R.id.picture, true);
                                holder.setFrescoImage(R.id.picture, pushBean.getThumb());
                            }
                            break;

                    }

                }
            };

            recyclerView.setAdapter(adapter);
        } else {
            // On page 1 the list was just replaced, so i() is called. Later pages pass m() the
            // start index and count of the appended rows: 20 items after adding 10 gives m(10,
            // 10).
            if (page == 1) {
                adapter.i();
            } else {
                adapter.m(pushList.size() - list.size(), list.size());
            }
        }

        // A new listener is passed on every render. It reads the item from pushList at the clicked
        // position, so pushList must match what the adapter shows.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // Appids 1, 2, 4 and 5 open their detail screen with the item's contentid. Appid 3
                // routes its URL, using the content text as the title. Any appid without a case
                // does nothing.
                switch (pushList.get(position).getAppid()) {
                    case 1:
                        intent = new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("contentid", pushList.get(position).getContentid());
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(context, GalleryDetailActivity.class);
                        intent.putExtra("contentid", pushList.get(position).getContentid());
                        startActivity(intent);
                        break;
                    case 3:
                        UrlRouter.routeWithTitle(context, pushList.get(position).getUrl(), pushList.get(position).getContent());
                        break;
                    case 4:
                        intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("contentid", pushList.get(position).getContentid());
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(context, AudioDetailActivity.class);
                        intent.putExtra("contentid", pushList.get(position).getContentid());
                        startActivity(intent);
                        break;
                    case 10:
                        // For appid 10, special_type 0 routes the URL in the same way as appid 3;
                        // any other special_type opens ZhuanTiActivity with the contentid.
                        if (pushList.get(position).getSpecial_type() == 0) {
                            UrlRouter.routeWithTitle(context, pushList.get(position).getUrl(), pushList.get(position).getContent());
                        } else {
                            intent = new Intent(context, ZhuanTiActivity.class);
                            intent.putExtra("contentid", pushList.get(position).getContentid());
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }
}
