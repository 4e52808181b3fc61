/*
 * g sets only right and bottom offsets, so no item gets a gap on its left or top edge, and the
 * leading edge of the list stays flush.
 */
package com.drabetro.imsilkroad.recycleviewutil;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

// Leaves space (px) right of and below each item.
public class SpaceItemDecoration extends RecyclerView.n {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void g(Rect outRect, View view, RecyclerView parent, RecyclerView.z state) {
        outRect.set(0, 0, space, space);
    }
}
