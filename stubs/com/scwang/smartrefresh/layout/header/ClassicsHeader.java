// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the classic header view; nothing is pulled here, so it stays hidden.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ClassicsHeader extends LinearLayout {
    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
