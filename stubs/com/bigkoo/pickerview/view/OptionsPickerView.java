// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): keeps its option lists and selection, reports the selection on submit.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<?> options2Items, options3Items;
    private int option1, option2, option3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        option1 = options.option1;
    }

    /** setNPicker: three independent lists. */
    public void z(List<T> options1, List<T> options2, List<T> options3) {
        setItems(options1, options2, options3);
    }

    /** setPicker: the second list holds the children of each first item. */
    public void A(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        setItems(options1, options2, options3);
    }

    private void setItems(List<T> o1, List<?> o2, List<?> o3) {
        options1Items = o1;
        options2Items = o2;
        options3Items = o3;
    }

    public void setTitleText(String text) {
        mPickerOptions.textContentTitle = text;
        if (tvTitle != null) tvTitle.setText(text);
    }

    public void B(String text) {
        setTitleText(text);
    }

    /** Moves the wheels, as the user does, telling the change listener. */
    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(option1, option2, option3);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(option1, option2, option3, btnSubmit);
        }
        dismiss();
    }
}
