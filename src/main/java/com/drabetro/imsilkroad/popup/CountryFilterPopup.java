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
import com.drabetro.imsilkroad.recycleviewutil.FlowLayoutManager;
import com.drabetro.imsilkroad.recycleviewutil.SpaceItemDecoration;
import com.drabetro.imsilkroad.ui.investment.bean.FilterCountryBean;
import com.drabetro.imsilkroad.util.ColorUtils;
import com.drabetro.imsilkroad.util.ToastUtils;
import com.flyco.roundview.RoundTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CountryFilterPopup extends com.zyyoona7.lib.a_2 {
    Context context;
    List<FilterCountryBean> countries;
    CountrySelectListener listener;

    RecyclerView countryRecycler;
    RecyclerView regionRecycler;
    RecyclerView selectedRecycler;
    TextView selectedCountText;
    RoundTextView confirmButton;
    View closeView;

    BaseRecyclerAdapter<FilterCountryBean> countryAdapter;
    BaseRecyclerAdapter<String> regionAdapter;
    BaseRecyclerAdapter<String> selectedAdapter;

    /**
     * Picks in the order they were made. This list backs selectedAdapter, so any change needs a
     * notify on that adapter.
     */
    List<String> selectedList;
    /**
     * Backing list of regionAdapter. showRegions refills it in place, so the adapter keeps
     * pointing at the same list object.
     */
    List<String> regionList;
    int selectedCountryIndex = 0;

    /**
     * Keys are the picked region names. A region row is highlighted when its name is a key, and a
     * name that is already a key cannot be picked again.
     */
    Map<String, Integer> selectedMap = new HashMap<>();

    public CountryFilterPopup(Context context, List<FilterCountryBean> countries, CountrySelectListener listener) {
        super(context);
        this.context = context;
        this.countries = countries;

        selectedList = new ArrayList<>();
        regionList = new ArrayList<>();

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
        // -1 and -2 equal the ViewGroup.LayoutParams values MATCH_PARENT and WRAP_CONTENT.
        C(R.layout.popup_filter_country, -1, -2);
        D(true);
    }

    @Override
    protected void I(View contentView) {

        countryRecycler = (RecyclerView) v(R.id.recycler_view_parent);
        regionRecycler = (RecyclerView) v(R.id.recycler_view_child);
        selectedRecycler = (RecyclerView) v(R.id.recycler_view_selected);

        selectedCountText = (TextView) v(R.id.tv_selected_count);
        confirmButton = (RoundTextView) v(R.id.btn_confirm);

        closeView = v(R.id.iv_close);
        // The close icon calls t() and then records the click with the analytics helper.
        closeView.setOnClickListener(view -> {
            t();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        countryRecycler.setLayoutManager(new LinearLayoutManager(context));
        regionRecycler.setLayoutManager(new LinearLayoutManager(context));
        selectedRecycler.setLayoutManager(new FlowLayoutManager());
        // Gap of 5 dp, converted to pixels, between the picked chips.
        selectedRecycler.addItemDecoration(new SpaceItemDecoration(ColorUtils.dp2px(context, 5)));

        countryAdapter = new BaseRecyclerAdapter<FilterCountryBean>(context, countries, R.layout.item_select_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, FilterCountryBean item, int position, boolean isScrolling) {
                holder.setText2(R.id.text_view, item.getName());

                if (position == selectedCountryIndex) {
                    holder.setSelected2(R.id.text_view, true);
                } else {
                    holder.setSelected2(R.id.text_view, false);
                }
            }
        };
        countryRecycler.setAdapter(countryAdapter);
        countryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                selectedCountryIndex = position;
                countryAdapter.notifyDataSetChanged();
                showRegions(countries.get(position).getChildren());
            }
        });

        // 展示第一个国家的子选项
        showRegions(countries.get(0).getChildren());

        selectedAdapter = new BaseRecyclerAdapter<String>(context, selectedList, R.layout.item_selected_sub) {
            @Override
            public void convert(BaseRecyclerHolder holder, String region, int position, boolean isScrolling) {
                holder.setText2(R.id.text_view, region);

                // The delete icon removes the region from selectedMap and from selectedList, then
                // refreshes both lists and the count label.
                holder.setOnClickListener2(R.id.icon_delete, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // Removes the key through the iterator. This is the way to delete while
                        // walking a HashMap key set without a ConcurrentModificationException.
                        Set<String> keySet = selectedMap.keySet();
                        for (Iterator<String> iterator = keySet.iterator(); iterator.hasNext(); ) {
                            String key = iterator.next();
                            if (key.equals(region)) {
                                // 根据 delete 的 key 查询并删除
                                iterator.remove();
                            }
                        }
                        // 更新已选数据显示
                        showRegions(countries.get(selectedCountryIndex).getChildren());

                        // position is the row bound in convert, and selectedList backs this
                        // adapter. For example, deleting the second of three picks leaves two
                        // chips, and the label shows 2 of the limit of 4.
                        selectedList.remove(position);
                        notifyDataSetChanged();
                        selectedCountText.setText("可多选(" + selectedList.size() + "/4): ");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

            }
        };
        selectedRecycler.setAdapter(selectedAdapter);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // With no picks, a toast is shown and the popup stays open. Otherwise the listener
                // receives selectedList itself, not a copy, and t() is called.
                if (selectedList.size() == 0) {
                    ToastUtils.showToast(context, "请选择国家");

                } else {
                    listener.onSelected(selectedList);
                    t();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    /**
     * Refills regionList with the given regions. The first call, made during I, creates
     * regionAdapter and attaches it; later calls only notify it. Highlights come from selectedMap,
     * so this also refreshes them after a delete.
     */
    private void showRegions(List<String> regions) {
        regionList.clear();
        regionList.addAll(regions);

        if (regionAdapter == null) {
            regionAdapter = new BaseRecyclerAdapter<String>(context, regionList, R.layout.item_select_item) {
                @Override
                public void convert(BaseRecyclerHolder holder, String region, int position, boolean isScrolling) {

                    holder.setText2(R.id.text_view, region);

                    if (selectedMap.containsKey(region)) {
                        holder.setSelected2(R.id.text_view, true);
                    } else {
                        holder.setSelected2(R.id.text_view, false);
                    }

                    holder.setOnClickListener2(R.id.text_view, new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {

                            // A region that is already picked is ignored, and a pick is refused
                            // once four are held. For example, with four picks size() < 4 fails
                            // and nothing changes.
                            if (!selectedMap.containsKey(region)) {

                                if (selectedList != null && selectedList.size() < 4) {
                                    selectedMap.put(region, position);
                                    // This redraws the region list so the new pick shows as
                                    // highlighted; the chip list is refreshed after the add.
                                    notifyDataSetChanged();

                                    selectedList.add(region);
                                    selectedAdapter.notifyDataSetChanged();

                                    selectedCountText.setText("可多选(" + selectedList.size() + "/4): ");
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });


                }
            };
            regionRecycler.setAdapter(regionAdapter);
        } else {
            regionAdapter.notifyDataSetChanged();
        }

    }

    public void restoreSelection(List<String> list) {
        selectedList.clear();
        selectedList.addAll(list);
        selectedCountText.setText("可多选(" + selectedList.size() + "/4): ");
        selectedAdapter.notifyDataSetChanged();

        selectedMap.clear();
        for (int i = 0; i < list.size(); i++) {
            selectedMap.put(list.get(i), i);
        }

        regionAdapter.notifyDataSetChanged();
    }

    @Override
    public void z() {
        super.z();
        listener.onDismiss();
    }

    /**
     * Outcomes of the popup: the picked list on confirm, and onDismiss from z.
     */
    public interface CountrySelectListener {
        void onDismiss();

        void onSelected(List<String> list);
    }


}
