// Stand-in for design 28 AppBarLayout: a vertical LinearLayout reporting its offset (0 expanded, minus its scroll range collapsed) to its listeners.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private final List<c_2> listeners = new ArrayList<>();
    private boolean expanded = true;
    private Integer dispatchedOffset;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(c_2 listener) {
        listeners.add(listener);
    }

    /**
     * Here the scroll range is the whole view height; the design library sums only the heights of
     * children that have scroll flags.
     */
    public final int getTotalScrollRange() {
        return getHeight();
    }

    /**
     * This stub jumps straight to the new offset, while the library's setExpanded animates by
     * default.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        dispatchOffset();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        dispatchOffset();
    }

    private void dispatchOffset() {
        int offset = expanded ? 0 : -getTotalScrollRange();
        if (dispatchedOffset != null && dispatchedOffset == offset) {
            return;
        }
        dispatchedOffset = offset;
        for (c_2 listener : new ArrayList<>(listeners)) {
            listener.a(this, offset);
        }
    }

    // OnOffsetChangedListener under its obfuscated name: a = onOffsetChanged.
    public interface c_2 {
        void a(AppBarLayout appBarLayout, int verticalOffset);
    }

    public interface OnOffsetChangedListener extends c_2 {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);

        @Override
        default void a(AppBarLayout appBarLayout, int verticalOffset) {
            onOffsetChanged(appBarLayout, verticalOffset);
        }
    }
}
