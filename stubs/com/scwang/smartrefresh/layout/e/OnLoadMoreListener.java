// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): load-more listener under the obfuscated package e, taking a.RefreshLayout.
package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.a.RefreshLayout;

public interface OnLoadMoreListener extends com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    @Override
    default void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        onLoadMore((RefreshLayout) refreshLayout);
    }

    default void onLoadMore(RefreshLayout refreshLayout) {
    }
}
