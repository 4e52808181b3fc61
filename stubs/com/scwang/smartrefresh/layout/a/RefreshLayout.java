// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): RefreshLayout under the obfuscated package a.
package com.scwang.smartrefresh.layout.a;

public interface RefreshLayout extends j_2 {
}
