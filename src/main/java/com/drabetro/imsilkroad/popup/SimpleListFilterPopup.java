package com.drabetro.imsilkroad.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SimpleListFilterPopup extends com.zyyoona7.lib.a_2 {
    Context context;
    List<String> dataList;
    SimpleSelectListener listener;
    RecyclerView recyclerView;
    BaseRecyclerAdapter<String> adapter;
    View closeView;
    ViewGroup.LayoutParams layoutParams;

    /**
     * Starts empty, so no row matches until setSelectedItem is called.
     */
    private String selectedItem = "";

    public SimpleListFilterPopup(Context context, List<String> dataList, SimpleSelectListener listener) {
        super(context);
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    /**
     * Starts with an empty list, which updateList fills later. That call needs the views and
     * adapter created in I.
     */
    public SimpleListFilterPopup(Context context, SimpleSelectListener listener) {
        super(context);
        this.context = context;
        dataList = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public void F(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            Resources resources = anchor.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            int availableHeight = dm.heightPixels - rect.bottom;
            E(availableHeight);
        }
        super.F(anchor);

    }

    @Override
    protected void H() {
        C(R.layout.popup_choose_mode, -1, -2);
        D(true);
    }

    @Override
    protected void I(View contentView) {
        recyclerView = (RecyclerView) v(R.id.recycler_view);

        layoutParams = recyclerView.getLayoutParams();
        // Each row counts as 41 dp, with a cap of 410 dp (ten rows). For example, 4 items give 164
        // dp and 15 items give 410 dp.
        if (dataList.size() > 10) {
            layoutParams.height = ColorUtils.dp2px(context, 410);
        } else {
            layoutParams.height = ColorUtils.dp2px(context, dataList.size() * 41);
        }
        recyclerView.setLayoutParams(layoutParams);

        closeView = v(R.id.iv_close);
        closeView.setOnClickListener(view -> {
            t();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        adapter = new BaseRecyclerAdapter<String>(context, dataList, R.layout.item_choose_mode) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
                // The last row hides its vertical_line view. Reused holders are reset for the
                // other rows.
                if (dataList.size() - 1 == position) {
                    holder.setVisible(R.id.vertical_line, false);
                } else {
                    holder.setVisible(R.id.vertical_line, true);
                }
                holder.setText2(R.id.text_view, item);
                // Matched by text, so rows with equal strings are all highlighted.
                holder.setSelected2(R.id.text_view, selectedItem.equals(item));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // position indexes dataList, the same list the adapter shows.
                listener.onItemSelected(position, dataList.get(position));
                t();
            }
        });

    }

    /**
     * Ignores null. Otherwise it refills dataList in place, which keeps the adapter's list the
     * same object, applies the same height rule as I, and notifies the adapter. An empty list
     * gives a height of 0.
     */
    public void updateList(List<String> data) {
        if (data != null) {
            dataList.clear();
            dataList.addAll(data);

            if (dataList.size() > 10) {
                layoutParams.height = ColorUtils.dp2px(context, 410);
            } else {
                layoutParams.height = ColorUtils.dp2px(context, dataList.size() * 41);
            }
            recyclerView.setLayoutParams(layoutParams);

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only stored; rows pick it up when next bound, and no refresh is triggered. The value must
     * not be null, because convert calls equals on it.
     */
    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
    }


    @Override
    public void z() {
        // The listener's onDismiss follows every call to super.z.
        super.z();
        listener.onDismiss();
    }

    public interface SimpleSelectListener {
        void onDismiss();

        void onItemSelected(int index, String itemStr);
    }
}
