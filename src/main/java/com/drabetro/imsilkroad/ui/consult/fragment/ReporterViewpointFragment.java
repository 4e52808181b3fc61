/*
 * Shows a list of viewpoint items in a vertical RecyclerView and opens a detail screen for the
 * tapped item. onAttach copies the items from the host activity into a new list:
 * ReporterDetailActivity when type is 1, OrganizationDetailActivity otherwise. lazyLoad then
 * builds the adapter over that same list. Later calls to updateData change the list and pass index
 * ranges to the adapter. Create the fragment through newInstance so that type is set before
 * onAttach casts the context, and call updateData only after lazyLoad has created the adapter.
 */
package com.drabetro.imsilkroad.ui.consult.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseFragment;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.drabetro.imsilkroad.ui.consult.activity.OrganizationDetailActivity;
import com.drabetro.imsilkroad.ui.consult.activity.ReporterDetailActivity;
import com.drabetro.imsilkroad.ui.consult.bean.ViewPointBean;
import com.drabetro.imsilkroad.ui.information.activity.ArticleDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.AudioDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.GalleryDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.VideoDetailActivity;
import com.drabetro.imsilkroad.ui.information.activity.ZhuanTiActivity;
import com.drabetro.imsilkroad.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ReporterViewpointFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no)
    LinearLayout llNo;

    /**
     * Owned by this fragment. It is filled in onAttach and is the same list the adapter reads, so
     * changes here show up in the rows once the adapter is told about them.
     */
    private List<ViewPointBean> viewPoints;
    /**
     * Picks the host activity in onAttach: 1 means ReporterDetailActivity, and any other value
     * means OrganizationDetailActivity.
     */
    private int type;
    private BaseRecyclerAdapter<ViewPointBean> adapter;

    /**
     * The only place that sets type. A fragment built another way keeps type 0 and will cast its
     * host to OrganizationDetailActivity.
     */
    public static ReporterViewpointFragment newInstance(int type) {
        ReporterViewpointFragment noticeFragment = new ReporterViewpointFragment();
        noticeFragment.type = type;
        return noticeFragment;
    }

    @Override
    protected void lazyLoad() {
        // The adapter is built on lazy load rather than in initView, so it wraps the list that
        // onAttach has already filled.
        setupAdapter();
    }

    @Override
    protected void initView(View view) {
        // Nested scrolling is turned off and a FullyLinearLayoutManager is used, which lets the
        // list sit inside an outer scrolling container.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    /**
     * A refresh replaces the list and calls adapter.i(). A load-more appends items and passes the
     * start index and count of the new block to adapter.m. For example, with 10 existing items and
     * 5 new ones, the size becomes 15 and the call is m(15 - 5, 5), which is m(10, 5). Needs
     * onAttach and setupAdapter to have run first.
     */
    public void updateData(boolean refresh, List<ViewPointBean> items) {
        if (refresh) viewPoints.clear();
        viewPoints.addAll(items);
        if (refresh) {
            adapter.i();
        } else {
            adapter.m(viewPoints.size() - items.size(), items.size());
        }

    }

    public void setupAdapter() {
        // The empty-state view is shown only when the list is empty at the moment the adapter is
        // built.
        llNo.setVisibility(viewPoints.size() == 0 ? View.VISIBLE : View.GONE);

        adapter = new BaseRecyclerAdapter<ViewPointBean>(context, viewPoints, R.layout.item_viewpoint_article) {
            @Override
            public void convert(BaseRecyclerHolder holder, ViewPointBean viewPointBean, int position, boolean isScrolling) {
                // Hides the divider under the last row only. This compares against the list's
                // current size, so after appending, the previous last row shows its divider again
                // once it is rebound.
                if (position == viewPoints.size() - 1) {
                    holder.setVisible(R.id.view_line, false);
                } else {
                    holder.setVisible(R.id.view_line, true);
                }

                // Rows without a thumbnail URL hide the image view, so the layout collapses
                // instead of leaving a blank slot.
                if (StringUtils.isEmpty(viewPointBean.getThumb())) {
                    holder.setVisible(R.id.iv_thumb, false);
                } else {
                    holder.setVisible(R.id.iv_thumb, true);
                    holder.setFrescoImage(R.id.iv_thumb, viewPointBean.getThumb());
                }

                holder.setText2(R.id.tv_title, viewPointBean.getTitle());
                holder.setText2(R.id.tv_time, viewPointBean.getPublished());
                // The author icon, name and tags come from the nested space object and are set
                // only when it is present.
                if (viewPointBean.getSpace() != null) {
                    holder.setImageWithPlaceholder(R.id.civ_icon, viewPointBean.getSpace().getPhoto(), true, 2131493053);
                    holder.setText2(R.id.tv_comment, viewPointBean.getSpace().getName());
                    holder.setText2(R.id.tv_level, viewPointBean.getSpace().getTags());
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Dispatches on the item's appid. 2 opens the gallery, 4 video, 5 audio and 10
                // ZhuanTiActivity. 1 and any other value open ArticleDetailActivity. Every branch
                // passes the item id under the "contentid" extra. For example, an item with appid
                // 7 falls to the default and opens the article screen.
                switch (viewPoints.get(position).getAppid()){
                    case 2:
                        intent = new Intent(context, GalleryDetailActivity.class);
                        intent.putExtra("contentid", viewPoints.get(position).getId());
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("contentid", viewPoints.get(position).getId());
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(context, AudioDetailActivity.class);
                        intent.putExtra("contentid", viewPoints.get(position).getId());
                        startActivity(intent);
                        break;
                    case 10:
                        intent = new Intent(context, ZhuanTiActivity.class);
                        intent.putExtra("contentid", viewPoints.get(position).getId());
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("contentid", viewPoints.get(position).getId());
                        startActivity(intent);
                        break;
                    default:
                        intent = new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("contentid", viewPoints.get(position).getId());
                        startActivity(intent);
                        break;
                }

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fresh list is created on every attach and then filled from the host, so clearing it in
        // updateData does not empty the activity's own list.
        viewPoints = new ArrayList<>();
        // The cast fails with ClassCastException if the host is not the activity that type
        // selects.
        if (type==1) {
            viewPoints.addAll(((ReporterDetailActivity) context).getViewPoints());
        }else {
            viewPoints.addAll(((OrganizationDetailActivity) context).getViewPoints());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only reports the click to the Sensors Data auto-track helper. The fragment does nothing
        // else on click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_viewpoint;
    }
}
