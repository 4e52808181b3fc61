// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): OnRefreshListener under its obfuscated name; b(j_2) or b(RefreshLayout) is onRefresh.
package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface c_2 extends com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    @Override
    default void b(RefreshLayout refreshLayout) {
        b((j_2) refreshLayout);
    }

    default void b(j_2 refreshLayout) {
    }
}
