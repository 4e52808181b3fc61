// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): shows the picker as a dialog with cancel, title and submit.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected TextView tvTitle;
    protected Button btnSubmit;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    /** show() */
    public void u() {
        // The dialog holds only the cancel, title and submit bar, with no option wheels, unlike
        // the library's picker.
        if (dialog == null) {
            LinearLayout bar = new LinearLayout(mPickerOptions.context);
            Button cancel = new Button(mPickerOptions.context);
            cancel.setText("取消");
            cancel.setTextColor(mPickerOptions.textColorCancel);
            cancel.setOnClickListener(v -> dismiss());
            tvTitle = new TextView(mPickerOptions.context);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setTextColor(mPickerOptions.textColorTitle);
            tvTitle.setText(mPickerOptions.textContentTitle);
            btnSubmit = new Button(mPickerOptions.context);
            btnSubmit.setText("确定");
            btnSubmit.setTextColor(mPickerOptions.textColorConfirm);
            btnSubmit.setOnClickListener(v -> returnData());
            bar.addView(cancel);
            bar.addView(tvTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            bar.addView(btnSubmit);
            dialog = new Dialog(mPickerOptions.context);
            dialog.setContentView(bar);
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /** What the submit button does: reports the chosen value and closes. */
    public abstract void returnData();
}
