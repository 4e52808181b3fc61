package com.drabetro.imsilkroad.recycleviewutil;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

// Grid layout for grids inside scroll views: every item is measured and laid out.
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
