/*
 * Shows a two-column grid built from a serialized list of LawCountryBean groups passed under the
 * "right" argument. Each group becomes one full-width title row followed by one half-width row per
 * child. The same items list is shared by the adapter, the span lookup, the ItemHeaderDecoration
 * and the click handler. The parent calls showPosition with a flat row index, and scrollToPosition
 * and RightScrollListener bring that row to the top, in two steps when it lies past e2().
 * onItemChanged forwards to the listener given by setListener.
 */
package com.drabetro.imsilkroad.ui.discovery.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseFragment;
import com.drabetro.imsilkroad.recycleviewutil.ItemHeaderDecoration;
import com.drabetro.imsilkroad.ui.discovery.activity.PropertyLawPdfListActivity;
import com.drabetro.imsilkroad.ui.discovery.adapter.ItemCheckListener;
import com.drabetro.imsilkroad.ui.discovery.adapter.ItemClickListener;
import com.drabetro.imsilkroad.ui.discovery.adapter.RightAdapter;
import com.drabetro.imsilkroad.ui.discovery.bean.LawCountryBean;
import com.drabetro.imsilkroad.ui.discovery.bean.RightBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ProeprtyLawRightFragment extends BaseFragment implements ItemCheckListener {
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * Set only by scrollToPosition's last branch; whichever RightScrollListener callback runs
     * first clears it, so the follow-up alignment happens at most once per request.
     */
    private boolean needScroll = false;
    /**
     * Flat index last passed to showPosition, kept so the scroll listener can find the row again
     * after the first scroll.
     */
    private int targetPosition = 0;
    private ItemCheckListener listener;
    private ItemHeaderDecoration headerDecoration;
    private RightAdapter rightAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Filled once in lazyLoad; the adapter, span lookup, decoration and click handler all read
     * this same list object.
     */
    private List<RightBean> items = new ArrayList<>();

    /**
     * Chooses by where n falls against b2() and e2(). For example, with b2() at 4 and e2() at 10,
     * n = 7 takes the middle branch and scrolls by the top of child 3.
     */
    private void scrollToPosition(int n) {

        int firstItem = gridLayoutManager.b2();
        int lastItem = gridLayoutManager.e2();
        // At or before the first reported position, h1(n) alone is used, with no follow-up
        // alignment.
        if (n <= firstItem) {
            mRv.h1(n);
        } else if (n <= lastItem) {
            String kk = n + "VS" + firstItem;
            // The child index is the offset from b2(), so scrolling by that child's top moves the
            // row to the top edge.
            int top = mRv.getChildAt(n - firstItem).getTop();
            mRv.scrollBy(0, top);
        } else {
            // target lies below the visible range; align it once the scroll has moved it into view
            mRv.h1(n);
            needScroll = true;
        }
    }

    /**
     * Completes the alignment left pending by scrollToPosition once the first scroll has placed
     * the target among the attached children.
     */
    private class RightScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (needScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                needScroll = false;
                // Recomputed from b2() after the scroll. If the target is still outside the
                // attached children, nothing is done and the flag stays cleared.
                int n = targetPosition - gridLayoutManager.b2();
                if (n >= 0 && n < mRv.getChildCount()) {
                    int top = mRv.getChildAt(n).getTop();
                    mRv.l1(0, top);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (needScroll) {
                needScroll = false;
                int n = targetPosition - gridLayoutManager.b2();
                if (n >= 0 && n < mRv.getChildCount()) {
                    int top = mRv.getChildAt(n).getTop();
                    mRv.scrollBy(0, top);
                }
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // The argument must be an ArrayList of LawCountryBean, and the loops assume it and each
        // getChildids() result are non-null.
        ArrayList<LawCountryBean> children = (ArrayList<LawCountryBean>) getArguments().getSerializable("right");
        // Example: group A with 2 children and group B with 1 give rows [A, A1, A2, B, B1] with
        // tags 0,0,0,1,1. B's title sits at 3, the sum of earlier child counts plus the group
        // index.
        for (int i = 0; i < children.size(); i++) {
            RightBean item0 = new RightBean(children.get(i).getName());
            item0.setTitle(true);
            item0.setTitleName(children.get(i).getName());
            item0.setTag(String.valueOf(i));
            items.add(item0);

            List<LawCountryBean.ChildredBean> childredBeans = children.get(i).getChildids();

            for (int j = 0; j < childredBeans.size(); j++) {
                RightBean item = new RightBean(childredBeans.get(j).getName());
                // Children carry their group's index as tag and its name as titleName, the same
                // values as the title row above them.
                item.setTag(String.valueOf(i));

                item.setId(childredBeans.get(j).getProid());
                item.setTitleName(children.get(i).getName());
                items.add(item);
            }
        }

        rightAdapter.i();
        headerDecoration.setData(items);
    }

    /**
     * targetPosition is stored before scrolling because the scroll listener reads it after this
     * call returns.
     */
    public void showPosition(int currentPosition) {

        targetPosition = currentPosition;

        mRv.r1();
        scrollToPosition(currentPosition);
    }

    public void setListener(ItemCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Requires setListener to have been called; otherwise the call dereferences null.
     */
    @Override
    public void onItemChanged(int position, boolean byHand) {
        listener.onItemChanged(position, byHand);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initView(View v) {

        mRv.addOnScrollListener(new RightScrollListener());

        gridLayoutManager = new GridLayoutManager(context, 2);
        // Title rows take both spans, so each group's children start on a new row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (items.get(position).isTitle()) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mRv.setLayoutManager(gridLayoutManager);

        rightAdapter = new RightAdapter(context, items, new ItemClickListener() {
            @Override
            public void onItemClick(int type, int pos) {
                // pos indexes the shared items list; only child rows are given a proid, and title
                // rows have none set here.
                intent = new Intent(context, PropertyLawPdfListActivity.class);
                intent.putExtra("proid", items.get(pos).getId());
                startActivity(intent);
            }
        });
        mRv.setAdapter(rightAdapter);

        headerDecoration = new ItemHeaderDecoration(context, items);

        mRv.j(headerDecoration);
        // The listener is copied into the decoration here, so setListener must run before
        // initView.
        headerDecoration.setCheckListener(listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_property_law_right;
    }
}
