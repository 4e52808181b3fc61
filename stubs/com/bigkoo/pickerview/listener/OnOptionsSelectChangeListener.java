// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): told when the wheels move; a(..) is onOptionsSelectChanged's short name.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    default void onOptionsSelectChanged(int options1, int options2, int options3) {
        a(options1, options2, options3);
    }

    default void a(int options1, int options2, int options3) {
    }
}
