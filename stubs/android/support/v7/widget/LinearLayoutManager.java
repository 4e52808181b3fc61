// Stand-in for recyclerview-v7 28 LinearLayoutManager: keeps the orientation; every item is laid out, the first child being position 0.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL, VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        scrollToPosition(position);
    }

    public void D2(int position, int offset) {
        scrollToPositionWithOffset(position, offset);
    }

    // findFirstVisibleItemPosition
    public int b2() {
        // Always 0 here when there are children; the library finds the first child on screen.
        return recyclerView != null && recyclerView.getChildCount() > 0 ? 0 : -1;
    }

    // findLastVisibleItemPosition
    public int e2() {
        return recyclerView == null ? -1 : recyclerView.getChildCount() - 1;
    }
}
