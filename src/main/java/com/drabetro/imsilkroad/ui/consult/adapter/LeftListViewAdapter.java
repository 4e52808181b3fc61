/*
 * Adapter for a single-select list of areas, where each row shows an area name. A row whose
 * selection value is non-zero is drawn bold and uses different colours for the name background and
 * the line view. Selection state is an Integer-to-Integer map keyed by row position, holding 1 for
 * selected and 0 for not. It comes in through setSelections and must be set before the first bind.
 * Tapping a name rewrites the map so only that position holds 1, redraws every row and reports the
 * position to the callback.
 */
package com.drabetro.imsilkroad.ui.consult.adapter;

import com.drabetro.imsilkroad.R;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabetro.imsilkroad.callback.ItemSelectionCallback;
import com.drabetro.imsilkroad.ui.consult.bean.ReporterAreaBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Map;

/**
 * 左侧地区列表
 */
public class LeftListViewAdapter extends RecyclerView.Adapter<LeftListViewAdapter.ViewHolder> {
    private List<ReporterAreaBean> areas;
    /**
     * The caller can read this map back through getSelections. It must hold an entry for each
     * position from 0 to n-1, because binding unboxes the value and the click loop walks keys 0 to
     * size-1.
     */
    private Map<Integer, Integer> selections;
    private Context context;
    private ItemSelectionCallback callback;

    public LeftListViewAdapter(Context context, List<ReporterAreaBean> areas, ItemSelectionCallback callback) {
        this.context = context;
        this.areas = areas;
        this.callback = callback;
    }

    public Map<Integer, Integer> getSelections() {
        return selections;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.txtName.setText(areas.get(position).getName());
        // Zero means unselected, and any other value takes the bold branch. A missing key gives
        // null, which fails when unboxed for the comparison.
        if (selections.get(position) == 0) {
            holder.txtName.setBackgroundColor(ContextCompat.getColor(context, 2131034278));
            holder.line.setBackgroundColor(ContextCompat.getColor(context, 2131034278));
            holder.txtName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            holder.txtName.setBackgroundColor(ContextCompat.getColor(context, 2131034302));
            holder.line.setBackgroundColor(ContextCompat.getColor(context, 2131034162));
            holder.txtName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // Each bind creates a new listener that captures this row's position, replacing the one
        // from the previous bind.
        holder.txtName.setOnClickListener(new PositionClickListener(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_property_left_item, parent, false);

        return new ViewHolder(view);
    }

    public void setSelections(Map<Integer, Integer> selections) {
        this.selections = selections;
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    class PositionClickListener implements View.OnClickListener {
        private int position;

        public PositionClickListener(int position) {
            this.position = position;

        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (v.getId() == R.id.txtName) {
                // Example: with three entries and position 1, the map becomes {0:0, 1:1, 2:0}. A
                // position at or beyond selections.size() never gets set to 1.
                for (int i = 0; i < selections.size(); i++) {
                    if (i == position) {
                        selections.put(position, 1);
                    } else {
                        selections.put(i, 0);
                    }
                }

                // Every row is redrawn because the previously selected row, wherever it sits, must
                // lose its highlight.
                notifyDataSetChanged();
                callback.onItemSelected(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
