// Stand-in for FlycoTabLayout (com.flyco.tablayout): a row of text tabs; a click selects one and calls the listener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.a.a_2;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends LinearLayout {
    private final Paint indicator = new Paint();
    private OnTabSelectListener listener;
    private int currentTab;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicator.setColor(0xFF4B6ADA);
    }

    /**
     * An empty list just clears the tabs here, while the library's setTabData throws
     * IllegalStateException on a null or empty list.
     */
    public void setTabData(ArrayList<? extends a_2> entities) {
        List<String> titles = new ArrayList<>();
        for (a_2 entity : entities) {
            titles.add(entity.getTabTitle());
        }
        setTitles(titles);
    }

    protected void setTitles(List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> onTabClick(index));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(Math.min(currentTab, Math.max(0, titles.size() - 1)));
    }

    private void onTabClick(int index) {
        boolean reselect = index == currentTab;
        setCurrentTab(index);
        if (listener != null) {
            if (reselect) {
                listener.onTabReselect(index);
            } else {
                listener.onTabSelect(index);
            }
        }
    }

    public void setCurrentTab(int index) {
        currentTab = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            // Selected text takes the indicator colour and other tabs a fixed grey here, while the
            // library uses its own selected and unselected text colour attributes.
            tab.setTextColor(i == index ? indicator.getColor() : 0xFF666666);
        }
        invalidate();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setIndicatorColor(int color) {
        indicator.setColor(color);
        setCurrentTab(currentTab);
    }

    // Tabs here are text only.
    public void setIconVisible(boolean visible) {
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(currentTab);
        if (tab != null) {
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicator);
        }
    }
}
