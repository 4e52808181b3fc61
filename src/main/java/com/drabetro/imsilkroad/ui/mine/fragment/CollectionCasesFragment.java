/*
 * Shows a fixed vertical list of eight rows built from empty strings, with no network request and
 * no presenter. initView(View) fills the list, sets the layout manager and attaches the adapter in
 * one pass. convert only decides whether each row's divider is shown.
 */
package com.drabetro.imsilkroad.ui.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;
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

public class CollectionCasesFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<String> items;
    private BaseRecyclerAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initView(View view) {
        items = new ArrayList<>();
        // Eight entries give eight rows; convert never reads the strings themselves.
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        // The list is built once here and this class never changes it, so the size stays fixed.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        adapter = new BaseRecyclerAdapter<String>(context,items,R.layout.layout_join_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
                // Hides the divider on the last row: with eight items, position 7.
                if (CollectionCasesFragment.this.items.size() - 1 == position){
                    holder.setVisible(R.id.line,false);
                }else {
                    holder.setVisible(R.id.line,true);
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {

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
