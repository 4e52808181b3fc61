// Stand-in for recyclerview-v7 28 ItemTouchHelper: holds its Callback, whose default moves are kept.
package android.support.v7.widget.helper;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

public class ItemTouchHelper {
    final f_2 callback;
    RecyclerView recyclerView;

    public ItemTouchHelper(f_2 callback) {
        this.callback = callback;
    }

    // Drags and swipes are touch gestures: the helper keeps its list; the callback does the moves.
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    // Callback under its obfuscated name.
    public abstract static class f_2 {
        // makeMovementFlags: the flags for the idle, swipe and drag states, a byte each.
        public static int t(int dragFlags, int swipeFlags) {
            return (swipeFlags | dragFlags) | (swipeFlags << 8) | (dragFlags << 16);
        }

        // getMovementFlags
        public abstract int k(RecyclerView recyclerView, RecyclerView.c0 holder);

        // onMove
        public abstract boolean y(RecyclerView recyclerView, RecyclerView.c0 holder, RecyclerView.c0 target);

        // onSwiped
        public abstract void B(RecyclerView.c0 holder, int direction);

        // isLongPressDragEnabled
        public boolean q() {
            return true;
        }

        // isItemViewSwipeEnabled
        public boolean r() {
            return true;
        }

        // onSelectedChanged
        public void A(RecyclerView.c0 holder, int actionState) {
        }

        // clearView
        public void c(RecyclerView recyclerView, RecyclerView.c0 holder) {
            holder.a.setTranslationX(0);
            holder.a.setTranslationY(0);
        }

        // onChildDraw
        public void u(Canvas c, RecyclerView recyclerView, RecyclerView.c0 holder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            holder.a.setTranslationX(dX);
            holder.a.setTranslationY(dY);
        }
    }
}
