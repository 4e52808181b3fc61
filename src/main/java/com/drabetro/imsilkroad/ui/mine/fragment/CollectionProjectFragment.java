/*
 * Shows a fixed, static list of eight rows with no network load; lazyLoad does nothing. Each row's
 * content comes from its layout alone, and convert only hides the gray separator view on the last
 * row.
 */
package com.drabetro.imsilkroad.ui.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.base.BaseFragment;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.recycleviewutil.FullyLinearLayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/***
 * 收藏-项目
 */
public class CollectionProjectFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Eight empty strings; only their count matters, because convert never reads the item.
     */
    private List<String> items;
    private BaseRecyclerAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_project;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initView(View view) {
        items = new ArrayList<>();
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");

        // Fixed size fits here, since the list never changes after creation.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context, FullyLinearLayoutManager.VERTICAL, false));
        adapter = new BaseRecyclerAdapter<String>(context, items, R.layout.fragment_collection_project_list_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
                // The last row is the one with position size - 1; with eight items, position 7
                // hides the separator. Both branches set it, because holders are recycled.
                if (items.size() - 1 == position) {
                    holder.setVisible(R.id.item_gray_view, false);
                } else {
                    holder.setVisible(R.id.item_gray_view, true);
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

}
