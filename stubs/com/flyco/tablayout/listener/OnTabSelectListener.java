// Stand-in for FlycoTabLayout (com.flyco.tablayout): tab selection callbacks; a()/b() are onTabReselect()/onTabSelect() under obfuscated names.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /**
     * Both callbacks have empty defaults here; in FlycoTabLayout they are abstract.
     */
    default void onTabSelect(int position) {
        b(position);
    }

    default void onTabReselect(int position) {
        a(position);
    }

    default void a(int position) {
    }

    default void b(int position) {
    }
}
