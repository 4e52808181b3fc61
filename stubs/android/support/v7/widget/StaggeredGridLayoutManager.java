// Stand-in for recyclerview-v7 28 StaggeredGridLayoutManager: keeps its span count and orientation.
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = spanCount;
        this.orientation = orientation;
    }

    // getSpanCount
    public int t2() {
        return spanCount;
    }
}
