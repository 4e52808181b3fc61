// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): keeps its date within its range, reports it on submit.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    public TimePickerView(PickerOptions options) {
        super(options);
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    /** Turns the wheels to a date, as the user does. */
    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (mPickerOptions.startDate != null && c.before(mPickerOptions.startDate)) c = (Calendar) mPickerOptions.startDate.clone();
        if (mPickerOptions.endDate != null && c.after(mPickerOptions.endDate)) c = (Calendar) mPickerOptions.endDate.clone();
        mPickerOptions.date = c;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.a(mPickerOptions.date.getTime(), btnSubmit);
        }
        dismiss();
    }
}
