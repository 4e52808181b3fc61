// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): refresh listener under the obfuscated package e, taking a.RefreshLayout.
package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.a.RefreshLayout;

public interface OnRefreshListener extends com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    @Override
    default void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }

    default void onRefresh(RefreshLayout refreshLayout) {
    }
}
