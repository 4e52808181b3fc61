/*
 * g reserves size px after every item: below it when orientation equals RecyclerView.VERTICAL, and
 * to its right for any other value. i paints the divider color into that gap for each child view
 * currently attached to the parent, across the parent's padded width or height.
 */
package com.drabetro.imsilkroad.recycleviewutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

// A line of the given size (px) and color after each item.
public class RecyclerViewDivider extends RecyclerView.n {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerViewDivider(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void g(Rect outRect, View view, RecyclerView parent, RecyclerView.z state) {
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void i(Canvas canvas, RecyclerView parent, RecyclerView.z state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                // E.g. size 2 and a child bottom of 100 give a rect from y 100 to 102, spanning
                // paddingLeft to width minus paddingRight; the last item gets a line too.
                canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + size, paint);
            } else {
                canvas.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + size,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
