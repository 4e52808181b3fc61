// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): DensityUtil under its obfuscated name.
package com.scwang.smartrefresh.layout.f;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class c_2 {
    public static int b(float dp) {
        return DensityUtil.dp2px(dp);
    }
}
