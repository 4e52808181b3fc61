// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): load-more listener; g() is onLoadMore() under its obfuscated name.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    default void onLoadMore(RefreshLayout refreshLayout) {
        g(refreshLayout);
    }

    default void g(RefreshLayout refreshLayout) {
    }
}
