// Stand-in for AItsuki SwipeMenuRecyclerView (com.aitsuki.swipe): an item layout holding its content and menu views; nothing is swiped open here.
package com.aitsuki.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeItemLayout extends FrameLayout {
    private boolean swipeEnable = true;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
    }

    public void close() {
    }

    public void i() {
        close();
    }
}
