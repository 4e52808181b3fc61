package com.drabetro.imsilkroad.recycleviewutil;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

// Linear layout for lists inside scroll views: every item is measured and laid out.
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
