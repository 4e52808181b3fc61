/*
 * Single-choice popup that lists FilterEconomyBean names. Tapping a row reports its index and name
 * to the listener and then calls t(). The list height is fixed from the item count in I. showBelow
 * measures the space under the anchor before calling super.F, and z ends by calling the listener's
 * onDismiss.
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
import android.view.ViewGroup;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerAdapter;
import com.drabetro.imsilkroad.recycleviewutil.BaseRecyclerHolder;
import com.drabetro.imsilkroad.ui.investment.bean.FilterEconomyBean;
import com.drabetro.imsilkroad.util.ColorUtils;

import java.util.List;

public class FilterEconomyPopup extends com.zyyoona7.lib.a_2 {
    Context context;
    List<FilterEconomyBean> dataList;
    EconomySelectListener listener;
    RecyclerView recyclerView;
    BaseRecyclerAdapter<FilterEconomyBean> adapter;

    public FilterEconomyPopup(Context context, List<FilterEconomyBean> dataList, EconomySelectListener listener) {
        super(context);
        this.context = context;
        this.dataList = dataList;
        this.listener = listener;
    }

    @Override
    protected void H() {
        C(R.layout.popup_simple_select, -1, -2);
        D(true);
    }

    @Override
    protected void I(View contentView) {
        recyclerView = (RecyclerView) v(R.id.recycler_view);

        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // Each row counts as 41 dp, with a cap of ten rows. For example, 3 items give 123 dp and
        // 12 items give 410 dp.
        if (dataList.size() > 10) {
            layoutParams.height = ColorUtils.dp2px(context, 410);
        } else {
            // An empty dataList gives a height of 0.
            layoutParams.height = ColorUtils.dp2px(context, dataList.size() * 41);
        }
        recyclerView.setLayoutParams(layoutParams);
        adapter = new BaseRecyclerAdapter<FilterEconomyBean>(context, dataList, R.layout.item_simple_select) {
            @Override
            public void convert(BaseRecyclerHolder holder, FilterEconomyBean item, int position, boolean isScrolling) {

                // The last row hides its vertical_line view, and every other row shows it. This is
                // set on each bind because holders are reused.
                if (dataList.size() - 1 == position) {
                    holder.setVisible(R.id.vertical_line, false);
                } else {
                    holder.setVisible(R.id.vertical_line, true);
                }
                holder.setText2(R.id.text_view, item.getName());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Passes the row position and its name, then calls t().
                listener.onItemSelected(position, dataList.get(position).getName());
                t();
            }
        });

    }


    /**
     * On API 24 and above, passes the distance from the anchor's visible bottom to the screen
     * bottom to E, then calls super.F with the anchor. For example, a 1920 px screen with the
     * anchor ending at 400 px gives 1520.
     */
    public void showBelow(View anchor, int xOff, int yOff) {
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
    public void z() {
        super.z();
        // Listener is told onDismiss after each call to super.z.
        listener.onDismiss();
    }


    public interface EconomySelectListener {
        void onDismiss();

        void onItemSelected(int index, String itemStr);
    }
}
