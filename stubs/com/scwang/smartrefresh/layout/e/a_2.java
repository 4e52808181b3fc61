// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): OnLoadMoreListener under its obfuscated name; g(j_2) or g(RefreshLayout) is onLoadMore.
package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface a_2 extends com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    @Override
    default void g(RefreshLayout refreshLayout) {
        g((j_2) refreshLayout);
    }

    default void g(j_2 refreshLayout) {
    }
}
