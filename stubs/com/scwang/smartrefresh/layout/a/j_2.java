// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): RefreshLayout under its obfuscated name (a.j_2).
package com.scwang.smartrefresh.layout.a;

public interface j_2 extends com.scwang.smartrefresh.layout.api.RefreshLayout {
}
