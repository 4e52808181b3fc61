// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the classic footer view; nothing is pulled here, so it stays hidden.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ClassicsFooter extends LinearLayout {
    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
