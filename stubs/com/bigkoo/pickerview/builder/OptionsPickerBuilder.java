// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): collects an options picker's settings (short names as the code calls them).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }

    public <T> OptionsPickerView<T> a() {
        return build();
    }

    /** isDialog */
    public OptionsPickerBuilder b(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    /** setCancelColor */
    public OptionsPickerBuilder c(int color) {
        options.textColorCancel = color;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        options.optionsSelectChangeListener = listener;
        return this;
    }

    public OptionsPickerBuilder d(OnOptionsSelectChangeListener listener) {
        return setOptionsSelectChangeListener(listener);
    }

    /** setSelectOptions */
    public OptionsPickerBuilder e(int option1) {
        options.option1 = option1;
        return this;
    }

    /** setSubmitColor */
    public OptionsPickerBuilder f(int color) {
        options.textColorConfirm = color;
        return this;
    }

    /** setTitleColor */
    public OptionsPickerBuilder g(int color) {
        options.textColorTitle = color;
        return this;
    }

    /** setTitleText */
    public OptionsPickerBuilder h(String title) {
        options.textContentTitle = title;
        return this;
    }
}
