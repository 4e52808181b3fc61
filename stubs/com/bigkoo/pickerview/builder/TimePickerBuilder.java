// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): collects a date picker's settings (short names as the code calls them).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    /** build */
    public TimePickerView a() {
        return new TimePickerView(options);
    }

    /** isDialog */
    public TimePickerBuilder b(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    /** setCancelColor */
    public TimePickerBuilder c(int color) {
        options.textColorCancel = color;
        return this;
    }

    /** setDate */
    public TimePickerBuilder d(Calendar date) {
        options.date = date;
        return this;
    }

    /** setDividerColor */
    public TimePickerBuilder e(int color) {
        options.dividerColor = color;
        return this;
    }

    /** setLabel */
    public TimePickerBuilder f(String year, String month, String day, String hours, String mins, String seconds) {
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** setLineSpacingMultiplier */
    public TimePickerBuilder g(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return this;
    }

    /** setRangDate */
    public TimePickerBuilder h(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    /** setSubmitColor */
    public TimePickerBuilder i(int color) {
        options.textColorConfirm = color;
        return this;
    }

    /** setTitleColor */
    public TimePickerBuilder j(int color) {
        options.textColorTitle = color;
        return this;
    }

    /** setType */
    public TimePickerBuilder k(boolean[] type) {
        options.type = type;
        return this;
    }
}
