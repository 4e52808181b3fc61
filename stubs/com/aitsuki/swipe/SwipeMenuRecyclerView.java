// Stand-in for AItsuki SwipeMenuRecyclerView (com.aitsuki.swipe): a RecyclerView whose items are SwipeItemLayouts.
package com.aitsuki.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SwipeMenuRecyclerView extends RecyclerView {
    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
