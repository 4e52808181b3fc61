// Stand-in for recyclerview-v7 28 OrientationHelper: its orientation constant.
package android.support.v7.widget;

public abstract class OrientationHelper {
    public static final int VERTICAL = RecyclerView.VERTICAL;
}
