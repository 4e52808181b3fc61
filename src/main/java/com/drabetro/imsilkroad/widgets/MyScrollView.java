/*
 * A ScrollView that reports its new vertical scroll position to one optional listener after each
 * scroll change.
 */
package com.drabetro.imsilkroad.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private ScrollListener scrollListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only t, the new scroll Y, is passed on; the horizontal and old positions are
            // dropped.
            scrollListener.onScroll(t);
        }
    }

    // Implementations override one of the two names.
    public interface ScrollListener {
        /**
         * onScroll defaults to calling onScrollChanged, so overriding either one receives the
         * value; overriding neither does nothing.
         */
        default void onScroll(int scrollY) {
            onScrollChanged(scrollY);
        }

        default void onScrollChanged(int scrollY) {
        }
    }
}
