// Stand-in for recyclerview-v7 28 RecyclerView: lays out every item of its adapter as a child (no recycling), rebinding them on each notify.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends LinearLayout here, so children simply stack in the orientation taken from the layout
 * manager. The library's RecyclerView extends ViewGroup and leaves placing children to its
 * LayoutManager.
 */
public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = 0, VERTICAL = 1, SCROLL_STATE_IDLE = 0;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<OnChildAttachStateChangeListener> attachListeners = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layout;
    private boolean binding;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerViews.remove(this);
            this.adapter.onDetachedFromRecyclerView(this);
        }
        while (!holders.isEmpty()) {
            removeHolder(holders.size() - 1);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerViews.add(this);
            adapter.onAttachedToRecyclerView(this);
        }
        bindAll();
        post(this::bindAll); // the real one binds at its next layout pass, after the caller has finished setting up
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        // No check that the manager already belongs to another RecyclerView, which the library
        // throws on. Here the manager is just re-pointed to this view.
        this.layout = layout;
        if (layout != null) {
            layout.recyclerView = this;
            setOrientation(layout.orientation);
        }
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    /**
     * Ignored here. The library keeps this flag so that adapter changes can skip a full relayout
     * when the view's own size cannot change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        // Decorations are only collected. This stub never insets children by getItemOffsets and
        // never calls onDraw or onDrawOver, both of which the library does on layout and draw.
        decorations.add(decoration);
    }

    public void j(ItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void addOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        attachListeners.add(listener);
    }

    // as the real one, any item view answers its own adapter position, whichever RecyclerView is asked
    public int getChildAdapterPosition(View child) {
        ViewHolder holder = child.getLayoutParams() instanceof p ? ((p) child.getLayoutParams()).holder : null;
        return holder == null ? -1 : holder.position;
    }

    public int f0(View child) {
        return getChildAdapterPosition(child);
    }

    // getChildViewHolder; generic as the code takes the result as a ViewHolder or as a c0
    @SuppressWarnings("unchecked")
    public <T extends ViewHolder> T h0(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // Answers null for a view that is not a direct child, where the library throws
        // IllegalArgumentException. It also answers null for a detached item view, whose holder
        // the library still returns from its layout params.
        return child.getParent() == this && params instanceof p ? (T) ((p) params).holder : null;
    }

    // findViewHolderForAdapterPosition
    @SuppressWarnings("unchecked")
    public <T extends ViewHolder> T Y(int position) {
        return position >= 0 && position < holders.size() ? (T) holders.get(position) : null;
    }

    // findChildViewUnder
    public View S(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float left = child.getLeft() + child.getTranslationX(), top = child.getTop() + child.getTranslationY();
            if (x >= left && x <= left + child.getWidth() && y >= top && y <= top + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    // All items are laid out, so scrolling only reports to the scroll listeners.
    @Override
    public void scrollBy(int x, int y) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, x, y);
        }
    }

    // smoothScrollBy
    public void l1(int dx, int dy) {
        // Moves at once and reports the idle state straight away. The library animates the move
        // and reports SCROLL_STATE_SETTLING before returning to idle.
        scrollBy(dx, dy);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, SCROLL_STATE_IDLE);
        }
    }

    // scrollToPosition
    public void h1(int position) {
        if (layout != null) {
            layout.scrollToPosition(position);
        }
    }

    // stopScroll
    public void r1() {
    }

    // Creates a holder for each position whose view type changed or that had none, binds every position, drops the surplus.
    @SuppressWarnings("unchecked")
    void bindAll() {
        if (binding) {
            return;
        }
        binding = true;
        try {
            int count = adapter == null ? 0 : adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                int type = adapter.getItemViewType(i);
                ViewHolder holder = i < holders.size() ? holders.get(i) : null;
                if (holder == null || holder.viewType != type) {
                    if (holder != null) {
                        removeHolder(i);
                    }
                    holder = adapter.onCreateViewHolder(this, type);
                    holder.viewType = type;
                    holders.add(i, holder);
                    addView(holder.itemView, i);
                    ((p) holder.itemView.getLayoutParams()).holder = holder;
                    for (OnChildAttachStateChangeListener listener : new ArrayList<>(attachListeners)) {
                        listener.onChildViewAttachedToWindow(holder.itemView);
                    }
                }
                holder.position = i;
                adapter.onBindViewHolder(holder, i);
                if (!checkLayoutParams(holder.itemView.getLayoutParams())) { // as RecyclerView: params the binding set are converted
                    p params = generateLayoutParams(holder.itemView.getLayoutParams());
                    params.holder = holder;
                    holder.itemView.setLayoutParams(params);
                }
            }
            while (holders.size() > count) {
                removeHolder(holders.size() - 1);
            }
        } finally {
            binding = false;
        }
    }

    private void removeHolder(int index) {
        ViewHolder holder = holders.remove(index);
        holder.position = -1;
        removeView(holder.itemView);
        for (OnChildAttachStateChangeListener listener : new ArrayList<>(attachListeners)) {
            listener.onChildViewDetachedFromWindow(holder.itemView);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof p;
    }

    @Override
    public p generateLayoutParams(AttributeSet attrs) {
        return new p(getContext(), attrs);
    }

    @Override
    protected p generateLayoutParams(ViewGroup.LayoutParams params) {
        return new p(params);
    }

    @Override
    protected p generateDefaultLayoutParams() {
        // Picks the sizes from this view's orientation. The library asks the LayoutManager instead
        // and throws IllegalStateException when none is set.
        return getOrientation() == VERTICAL ? new p(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new p(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int e() {
            return getItemCount();
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        // Every notification rebinds all items.
        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : new ArrayList<>(recyclerViews)) {
                recyclerView.bindAll();
            }
        }

        public final void i() {
            notifyDataSetChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void j(int position) {
            notifyItemChanged(position);
        }

        // notifyItemMoved
        public final void k(int fromPosition, int toPosition) {
            notifyDataSetChanged();
        }

        // notifyItemRangeChanged
        public final void l(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void m(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        // notifyItemRemoved
        public final void n(int position) {
            notifyDataSetChanged();
        }
    }

    // Adapter under its obfuscated name, whose subclasses override the obfuscated member names.
    public abstract static class g_2<VH extends ViewHolder> extends Adapter<VH> {
        // onCreateViewHolder
        public abstract VH r(ViewGroup parent, int viewType);

        // onBindViewHolder
        public abstract void p(VH holder, int position);

        // getItemCount
        @Override
        public abstract int e();

        // onAttachedToRecyclerView
        public void o(RecyclerView recyclerView) {
        }

        // onDetachedFromRecyclerView
        public void s(RecyclerView recyclerView) {
        }

        @Override
        public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return r(parent, viewType);
        }

        @Override
        public final void onBindViewHolder(VH holder, int position) {
            p(holder, position);
        }

        @Override
        public final int getItemCount() {
            return e();
        }

        @Override
        public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
            o(recyclerView);
        }

        @Override
        public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            s(recyclerView);
        }
    }

    // Field a is itemView under its obfuscated name.
    public abstract static class ViewHolder {
        public final View itemView;
        public final View a;
        int position = -1, viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
            this.a = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    // ViewHolder under its obfuscated name.
    public abstract static class c0 extends ViewHolder {
        public c0(View itemView) {
            super(itemView);
        }
    }

    // LayoutManager under its obfuscated name.
    public abstract static class o {
    }

    // Keeps its orientation for the RecyclerView's layout and answers for its children.
    public abstract static class LayoutManager extends o {
        RecyclerView recyclerView;
        int orientation = VERTICAL;

        public void scrollToPosition(int position) {
            if (recyclerView != null) {
                recyclerView.scrollBy(0, 0);
            }
        }

        public void A1(int position) {
            scrollToPosition(position);
        }

        public int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return recyclerView == null ? null : recyclerView.getChildAt(index);
        }

        public int getWidth() {
            return recyclerView == null ? 0 : recyclerView.getWidth();
        }
    }

    // LayoutParams under its obfuscated name.
    public static class p extends LinearLayout.LayoutParams {
        ViewHolder holder;

        public p(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public p(int width, int height) {
            super(width, height);
        }

        public p(ViewGroup.LayoutParams source) {
            super(source);
        }

        // getViewLayoutPosition
        public int a() {
            return holder == null ? -1 : holder.position;
        }
    }

    // State under its obfuscated name.
    public static class z {
    }

    public static class State extends z {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            g(outRect, view, parent, state);
        }

        // getItemOffsets
        public void g(Rect outRect, View view, RecyclerView parent, z state) {
            f(outRect, ((p) view.getLayoutParams()).a(), parent);
        }

        // getItemOffsets, deprecated form
        public void f(Rect outRect, int itemPosition, RecyclerView parent) {
            outRect.set(0, 0, 0, 0);
        }

        // onDraw
        public void i(Canvas c, RecyclerView parent, z state) {
        }

        // onDrawOver
        public void k(Canvas c, RecyclerView parent, z state) {
        }
    }

    // ItemDecoration under its obfuscated name.
    public abstract static class n extends ItemDecoration {
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    // Called as in the obfuscated library: a = onChildViewAttachedToWindow, c = onChildViewDetachedFromWindow.
    public interface OnChildAttachStateChangeListener {
        void onChildViewAttachedToWindow(View view);

        void onChildViewDetachedFromWindow(View view);
    }

    public interface q extends OnChildAttachStateChangeListener {
    }

    // OnItemTouchListener: e = onInterceptTouchEvent, b = onTouchEvent, d = onRequestDisallowInterceptTouchEvent.
    public interface s {
        boolean e(RecyclerView recyclerView, MotionEvent event);

        void b(RecyclerView recyclerView, MotionEvent event);

        void d(boolean disallowIntercept);
    }
}
