// Stand-in for support-core-ui 28 DrawerLayout: the first child is the content, the other children are drawers shown while open.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    private boolean open;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOpen(false);
    }

    // setDrawerLockMode
    public void P(int lockMode, int gravity) {
        if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
            d(gravity);
        }
    }

    // closeDrawer
    public void d(int gravity) {
        setOpen(false);
    }

    // openDrawer
    public void G(int gravity) {
        setOpen(true);
    }

    // isDrawerOpen
    public boolean A(int gravity) {
        return open;
    }

    private void setOpen(boolean open) {
        this.open = open;
        // Every child after the first is treated as a drawer, whatever its gravity, and shown or
        // hidden without animation.
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(open ? VISIBLE : INVISIBLE);
        }
    }
}
