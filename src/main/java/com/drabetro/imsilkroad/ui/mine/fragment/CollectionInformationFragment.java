/*
 * Shows a paged, pull-to-refresh list of saved content items for one content type, fetched through
 * MineOrderPresenter and drawn by one adapter that is created once and reused. The type given to
 * newInstance becomes the request's appid. It also decides the row styling (play icon, author
 * block) and which detail activity a tap opens. lazyLoad sends the current page, and onPaySuccess
 * appends the returned rows through showList, moving page forward only when rows arrived. A long
 * press confirms removal and passes the row position to fetchById, and onPayFailure deletes the
 * row at that index. initView(View) must run before lazyLoad, because it creates params and
 * collectList.
 */
package com.drabetro.imsilkroad.ui.mine.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.mvp.BaseMvpFragment;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.mine.presenter.MineOrderPresenter;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.AudioDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.GalleryDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.mine.bean.CollectBean;
import com.drabetro.imsilkroad.ui.mine.view.PaymentView;
import com.drabetro.imsilkroad.util.JsonUtils;
import com.drabetro.imsilkroad.util.StringUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

import stream.customalert.CustomAlertDialogue;

/**
 * 收藏-资讯
 */
public class CollectionInformationFragment extends BaseMvpFragment<MineOrderPresenter> implements PaymentView {

    @BindView(R.id.loadingView)
    XLoadingView loadingView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Content-type code, set only by newInstance. Taps are handled for 1 and 3 (article), 2
     * (gallery), 4 (video) and 5 (audio); 3 also switches rows to the author layout.
     */
    private int type;
    /**
     * One-based page sent as current_page. Pull-to-refresh resets it to 1, and it grows only after
     * a non-empty page, so an empty reply makes the next load-more ask for the same page again.
     */
    private int page = 1;
    /**
     * Reused request map; every lazyLoad overwrites all three keys before sending.
     */
    private Map<String, String> params;
    private BaseRecyclerAdapter<CollectBean> adapter;
    /**
     * Backing list handed to the adapter by reference, so it is changed in place and never
     * replaced.
     */
    private List<CollectBean> collectList;
    private CustomAlertDialogue.Builder alertBuilder;


    /**
     * The type is written straight into the field; no Bundle arguments are used.
     */
    public static CollectionInformationFragment newInstance(int type) {
        CollectionInformationFragment fragment = new CollectionInformationFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_com_refresh;
    }

    @Override
    protected void lazyLoad() {
        params.put("appid", String.valueOf(type));
        params.put("current_page", String.valueOf(page));
        // Page size is fixed at 12 rows per request.
        params.put("page_size", "12");
        presenter.fetchWithParams(context, "getmycollect", params, false);
    }

    @Override
    public void showLoading() {
        // The null check covers calls made while the views are not bound; both the refresh and the
        // load-more indicator are ended.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initView() {
        // Must run before lazyLoad, which calls fetchWithParams on this presenter.
        presenter = new MineOrderPresenter();
    }

    @Override
    public void onPaySuccess(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            List<CollectBean> list = JsonUtils.fromJsonArray(jsonObject.optString("data"), CollectBean.class);
            // A null or empty list both fall to the else branch and leave page unchanged.
            if(null != list && list.size()>0){
                showList(list);
                // Only the first page switches from the loading or empty state, because later
                // pages are already showing content.
                if (page == 1) loadingView.showContent();
                page++;
            }else{
                // The empty layout is used only when page 1 is empty; an empty later page keeps
                // the rows already shown.
                if (page == 1) loadingView.showEmptyView(R.layout.empty_layout_collect);
            }
        } catch (JSONException e) {
            // Malformed JSON still switches to the content view, so the screen does not stay in
            // its initial state.
            loadingView.showContent();
            e.printStackTrace();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onPayFailure(int id, String failureMessage) {
        // The message is fixed text whatever failureMessage holds.
        showMessage("取消成功");
        // remove(int) deletes by index, here the row position given to fetchById; an index outside
        // the list throws IndexOutOfBoundsException.
        collectList.remove(id);
        // A full refresh is used because every row after the removed one shifts up by one.
        adapter.notifyDataSetChanged();
    }

    private void showList(final List<CollectBean> list) {
        // Page 1 means a fresh load or a refresh, so old rows are dropped before the new ones are
        // added.
        if (page == 1) collectList.clear();
        collectList.addAll(list);
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<CollectBean>(context, collectList, R.layout.listview_item_collect_list) {
                @Override
                public void convert(BaseRecyclerHolder holder, CollectBean item, int position, boolean isScrolling) {

                    holder.setText2(R.id.tv_listview_title, item.getTitle());
                    holder.setText2(R.id.tv_listview_column, item.getCategory());
                    holder.setText2(R.id.tv_listview_date, item.getPublished());
                    // Without a thumbnail the whole image frame is hidden, including the play icon
                    // inside it.
                    if (StringUtils.isEmpty(item.getThumb())) {
                        holder.setVisible(R.id.fl_listview_image, false);
                    } else {
                        holder.setVisible(R.id.fl_listview_image, true);
                        holder.setFrescoImage(R.id.listview_image, item.getThumb());
                        // Types 4 and 5 show a play icon with different images; other types hide
                        // it.
                        if (type == 4) {
                            holder.setVisible(R.id.listview_play_icon, true);
                            holder.setImageResource2(R.id.listview_play_icon, R.mipmap.ic_video_play);
                        } else if (type == 5) {
                            holder.setVisible(R.id.listview_play_icon, true);
                            holder.setImageResource2(R.id.listview_play_icon, R.mipmap.ic_video_play_icon);
                        } else {
                            holder.setVisible(R.id.listview_play_icon, false);
                        }
                    }
                    // Both branches set both views, because a recycled holder may still carry the
                    // other type's layout.
                    if(type == 3) {
                        holder.setVisible(R.id.ll_collet, true);
                        holder.setVisible(R.id.fra_collect_title, false);
                        if (!StringUtils.isEmpty(item.getAuthor_avatar())) {
                            // The avatar is loaded only when a URL is present, with the app logo
                            // as placeholder.
                            holder.setImageWithPlaceholder(R.id.iv_vatar, item.getAuthor_avatar(), true, R.mipmap.imglogo);
                        }
                        holder.setText2(R.id.tv_author_name, item.getAuthor());
                        holder.setText2(R.id.tv_author_rank, item.getAuthor_tag());
                        holder.setText2(R.id.tv_publish_time, item.getPublished());
                    }else{
                        holder.setVisible(R.id.ll_collet, false);
                        holder.setVisible(R.id.fra_collect_title, true);
                    }
                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            if (page == 1) {
                adapter.notifyDataSetChanged();
            } else {
                // New rows sit at the tail; for example, with 12 rows held and 12 added, the range
                // is (24 - 12, 12) = (12, 12).
                adapter.notifyItemRangeInserted(collectList.size() - list.size(), list.size());
            }
        }
        // The click listeners are set on every showList call, not only when the adapter is
        // created.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, final int position) {
                // Any type outside 1 to 5 makes a tap do nothing.
                switch (type) {
                    case 1:
                    case 3:
                        intent = new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("contentid", collectList.get(position).getContentid());
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(context, GalleryDetailActivity.class);
                        intent.putExtra("contentid", collectList.get(position).getContentid());
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("contentid", collectList.get(position).getContentid());
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(context, AudioDetailActivity.class);
                        intent.putExtra("contentid", collectList.get(position).getContentid());
                        startActivity(intent);
                        break;
                }
            }
        });

        /**
         * 长按事件回调
         */
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView recyclerView, View itemView, final int position) {
                CustomAlertDialogue.Builder builder = new CustomAlertDialogue.Builder(context);
                builder.Y(CustomAlertDialogue.o.DIALOGUE);
                builder.Z("提示");
                builder.M("取消收藏该文章？");
                builder.V("确定");
                builder.O("取消");
                builder.K(10);
                builder.X(0.85f);
                builder.W(16.0f);
                builder.U(R.color.alert_dialogue_cancel_true_color);
                builder.P(16.0f);
                builder.N(R.color.color_000000);
                builder.S(new CustomAlertDialogue.n() {
                    @Override
                    public void a(View view, Dialog dialog) {
                        // The row position is sent as the id, and onPayFailure removes that same
                        // index from collectList.
                        dialog.dismiss();
                        //取消收藏
                        presenter.fetchById(context, position, "collectcontent", collectList.get(position).getContentid(), false);
                    }
                });
                builder.R(new CustomAlertDialogue.m() {
                    @Override
                    public void a(View view, Dialog dialog) {
                        dialog.dismiss();

                    }
                });
                builder.L(getActivity().getWindow().getDecorView());

                builder.a();
                // The most recent dialog builder is kept in the field.
                alertBuilder = builder;
                alertBuilder.a0();
                return false;
            }
        });
    }

    @Override
    protected void initView(View view) {
        // Both collections exist before any load, since lazyLoad and showList use them unguarded.
        collectList = new ArrayList<>();
        params = new HashMap<>();
        loadingView.showEmpty();
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, FullyLinearLayoutManager.VERTICAL, false));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes showList clear the old rows and do a full refresh.
                page = 1;
                lazyLoad();
            }
        });
        refreshLayout.setOnLoadMoreListener(new a_2() {
            @Override
            public void g(RefreshLayout refreshLayout) {
                // Requests the current page, which was already advanced after the last non-empty
                // result.
                lazyLoad();
            }
        });
    }
}
