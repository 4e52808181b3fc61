// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): refresh listener; b() is onRefresh() under its obfuscated name.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    default void onRefresh(RefreshLayout refreshLayout) {
        b(refreshLayout);
    }

    default void b(RefreshLayout refreshLayout) {
    }
}
