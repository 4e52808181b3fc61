/*
 * Popup for a three-step filter. Tapping the top text opens a FilterEconomyPopup over dataList,
 * and choosing an economy there fills the left list with its children. Tapping a left row fills
 * the right list with that row's children, and tapping a right row reports the string to the
 * listener and calls t(). parentItems and childItems are refilled in place behind adapters created
 * on first use. parentIndex and selectedChild drive the highlights.
 */
package com.drabetro.imsilkroad.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.ui.investment.bean.FilterEconomyBean;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class TwoLevelFilterPopup extends com.zyyoona7.lib.a_2 {
    Context context;
    /**
     * The anchor the nested FilterEconomyPopup is placed against; it is separate from the anchor
     * passed to F.
     */
    View anchor;
    TwoLevelSelectListener listener;

    List<FilterEconomyBean> dataList;
    TextView selectedText;
    RecyclerView parentRecycler;
    RecyclerView childRecycler;
    View closeView;

    BaseRecyclerAdapter<FilterEconomyBean.ChildBean> parentAdapter;
    BaseRecyclerAdapter<String> childAdapter;

    List<FilterEconomyBean.ChildBean> parentItems = new ArrayList<>();
    List<String> childItems = new ArrayList<>();
    /**
     * Highlighted left row. It is reset to 0 on each refill, matching the right list, which is
     * filled from row 0.
     */
    int parentIndex = 0;
    /**
     * Highlighted right row, matched by text rather than by position.
     */
    String selectedChild = "";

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

    public TwoLevelFilterPopup(View anchor, Context context, List<FilterEconomyBean> dataList, TwoLevelSelectListener listener) {
        super(context);
        this.anchor = anchor;
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    protected void H() {
        // -1 and -2 equal MATCH_PARENT and WRAP_CONTENT in ViewGroup.LayoutParams.
        C(R.layout.popup_filter_two_level, -1, -2);
        D(true);
    }

    @Override
    protected void I(View contentView) {
        selectedText = (TextView) v(R.id.text_view);
        parentRecycler = (RecyclerView) v(R.id.recycler_view_parent);
        childRecycler = (RecyclerView) v(R.id.recycler_view_child);
        closeView = v(R.id.iv_close);
        closeView.setOnClickListener(view -> {
            t();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        parentRecycler.setLayoutManager(new LinearLayoutManager(context));
        childRecycler.setLayoutManager(new LinearLayoutManager(context));


        // dataList and its first entry's children must be non-empty, since the first element of
        // each is read at once.
        updateParentList(dataList.get(0).getChildren());
        selectedText.setOnClickListener(view -> {
            // Each tap builds a new FilterEconomyPopup, whose onDismiss does nothing.
            FilterEconomyPopup popup = new FilterEconomyPopup(context, dataList, new FilterEconomyPopup.EconomySelectListener() {
                @Override
                public void onDismiss() {

                }

                @Override
                public void onItemSelected(int index, String itemStr) {
                    // index is the position in dataList, because the nested popup was built on
                    // that same list.
                    selectedText.setText(itemStr);
                    updateParentList(dataList.get(index).getChildren());
                }
            });
            // 展示popup
            popup.s();
            // The nested popup is measured from the stored anchor, with a 55 dp offset passed as
            // yOff.
            popup.showBelow(anchor, 0, ColorUtils.dp2px(context, 55));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    private void updateParentList(List<FilterEconomyBean.ChildBean> data) {
        // The highlight goes back to row 0 because the child list below is filled from row 0.
        parentIndex = 0;
        parentItems.clear();
        parentItems.addAll(data);

        if (parentAdapter == null) {
            parentAdapter = new BaseRecyclerAdapter<FilterEconomyBean.ChildBean>(context, parentItems, R.layout.item_select_item) {
                @Override
                public void convert(BaseRecyclerHolder holder, FilterEconomyBean.ChildBean item, int position, boolean isScrolling) {
                    holder.setText2(R.id.text_view, item.getName());
                    if (position == parentIndex) {
                        holder.setSelected2(R.id.text_view, true);
                    } else {
                        holder.setSelected2(R.id.text_view, false);
                    }

                }
            };
            parentRecycler.setAdapter(parentAdapter);
        } else {
            parentAdapter.notifyDataSetChanged();
        }

        // Reads parentItems when clicked, so the listener stays valid after later refills.
        parentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                parentIndex = position;
                parentAdapter.notifyDataSetChanged();
                updateChildList(parentItems.get(position).getChildren());
            }
        });

        // 用第一个子列表数据初始化右侧列表
        updateChildList(parentItems.get(0).getChildren());
    }

    /**
     * Refills childItems in place. The first call creates and attaches childAdapter, and later
     * calls only notify it.
     */
    private void updateChildList(List<String> data) {
        childItems.clear();
        childItems.addAll(data);

        if (childAdapter == null) {
            childAdapter = new BaseRecyclerAdapter<String>(context, childItems, R.layout.item_select_item) {
                @Override
                public void convert(BaseRecyclerHolder holder, String item, int position, boolean isScrolling) {
                    holder.setText2(R.id.text_view, item);

                    // A name equal to selectedChild is highlighted under any parent row.
                    if(item.equals(selectedChild)){
                        holder.setSelected2(R.id.text_view, true);
                    }else{
                        holder.setSelected2(R.id.text_view, false);
                    }
                }
            };
            childRecycler.setAdapter(childAdapter);
        } else {
            childAdapter.notifyDataSetChanged();
        }

        childAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Stores the pick and redraws the list before reporting it and calling t().
                selectedChild = childItems.get(position);
                childAdapter.notifyDataSetChanged();
                listener.onItemSelected(childItems.get(position));
                t();
            }
        });

    }

    /**
     * Only stored; rows read it when they are next bound. It should be set before the popup is
     * built or its rows are refreshed.
     */
    public void setSelectedChild(String child) {
        selectedChild = child;
    }

    @Override
    public void z() {
        super.z();
        // The listener's onDismiss runs after every call to super.z.
        listener.onDismiss();
    }


    /**
     * Outcomes of the popup: the chosen right-row string, and onDismiss from z.
     */
    public interface TwoLevelSelectListener {
        void onDismiss();

        void onItemSelected(String itemStr);
    }
}
