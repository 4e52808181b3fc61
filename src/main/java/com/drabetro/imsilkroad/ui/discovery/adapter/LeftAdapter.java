/*
 * Shows a single-selection list of strings through RvAdapter, inflating R.layout.item_left for
 * every row and passing clicks to the shared ItemClickListener. LeftHolder compares each bound
 * position with the stored selected index and gives that row a white background, a green divider
 * and bold text, while every other row gets the page background and normal text.
 */
package com.drabetro.imsilkroad.ui.discovery.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;

import java.util.List;

public class LeftAdapter extends RvAdapter<String> {

    public LeftAdapter(Context context, List<String> items, ItemClickListener listener) {
        super(context, items, listener);
    }

    @Override
    protected RvHolder createHolder(View view, int viewType) {
        return new LeftHolder(view, viewType, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_left;
    }

    /**
     * Defaults to 0, so the first row is highlighted before setSelectedPosition is ever called.
     */
    private int selectedPosition;

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;

        // Full refresh, so the previously selected row and the newly selected row both rebind and
        // swap styles.
        notifyDataSetChanged();
    }

    private class LeftHolder extends RvHolder<String> {

        private TextView textView;
        private View divider;

        LeftHolder(View itemView, int id, ItemClickListener listener) {
            super(itemView, id, listener);
            textView = itemView.findViewById(R.id.text);
            divider = itemView.findViewById(R.id.divider);
        }

        @Override
        public void bind(String item, int pos) {
            textView.setText(item);
            // 设置对应的样式
            if (pos == selectedPosition) {
                textView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                divider.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setBackgroundColor(ContextCompat.getColor(context, R.color.page_bg));
                divider.setBackgroundColor(ContextCompat.getColor(context, R.color.page_bg));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

    }
}
