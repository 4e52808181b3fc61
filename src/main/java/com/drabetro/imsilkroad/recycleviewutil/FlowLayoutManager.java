package com.drabetro.imsilkroad.recycleviewutil;

import android.support.v7.widget.RecyclerView;
import android.view.View;

// Tag layout: items side by side, wrapping to a new row when the width is used up.
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    // Height of the rows the current items fill.
    public int getTotalHeight() {
        int x = 0, rowHeight = 0, total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > getWidth()) {
                total += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        return total + rowHeight;
    }
}
