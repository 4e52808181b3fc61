// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): told the options chosen on submit; a(..) is onOptionsSelect's short name.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    default void onOptionsSelect(int options1, int options2, int options3, View v) {
        a(options1, options2, options3, v);
    }

    default void a(int options1, int options2, int options3, View v) {
    }
}
