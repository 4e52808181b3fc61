// Stand-in for PictureSelector 2.x (com.luck.picture.lib): even spacing between grid items; keeps its settings, spacing is drawing.
package com.luck.picture.lib.decoration;

import android.support.v7.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount, spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }
}
