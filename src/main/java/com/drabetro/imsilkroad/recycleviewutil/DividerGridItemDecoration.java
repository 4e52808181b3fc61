/*
 * Item decoration in which f gives every item a right and bottom inset of dividerSize. i then
 * paints a strip of that size below and to the right of each child currently laid out. Each strip
 * is painted with the theme's list divider drawable, a solid paint color, or both. Rows are drawn
 * first, then columns.
 */
package com.drabetro.imsilkroad.recycleviewutil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class DividerGridItemDecoration extends RecyclerView.n {

    /**
     * Looked up from the Context's theme, so the drawable follows the Context passed in.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;
    private int dividerSize = 2;
    private Paint paint;

    public DividerGridItemDecoration(
            Context context, int dividerSize, int dividerColor
    ) {
        // The theme lookup runs first, so the theme drawable is still drawn under the solid color;
        // only the size is replaced.
        this(context);
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    public DividerGridItemDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The size comes from the drawable's intrinsic width, which Drawable reports as -1 when it
        // has none.
        dividerSize = divider.getIntrinsicWidth();
        a.recycle();
    }

    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.o layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).X2();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .t2();
        }
        // Returns -1 for layout managers other than the two grid types.
        return spanCount;
    }

    @Override
    public void f(Rect outRect, int itemPosition, RecyclerView parent) {
        getSpanCount(parent);
        parent.getAdapter().e();

        // Every item gets the same inset whatever its position, including items in the last row or
        // column.
        outRect.set(0, 0, dividerSize, dividerSize);
    }

    @Override
    public void i(Canvas c, RecyclerView parent, RecyclerView.z state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.p params = (RecyclerView.p)
                    child.getLayoutParams();
            // Example: a child with left 0, right 100, bottom 200, no margins and dividerSize 2
            // gets the strip 0,200 to 102,202; the extra dividerSize on the right fills the corner
            // where row and column strips meet.
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin
                    + dividerSize;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.p params = (RecyclerView.p)
                    child.getLayoutParams();
            // Example: the same child gets the column strip 100,0 to 102,200, running beside it
            // from top margin edge to bottom margin edge.
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
