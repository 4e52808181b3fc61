// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): told the date chosen on submit (a = onTimeSelect).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void a(Date date, View v);
}
