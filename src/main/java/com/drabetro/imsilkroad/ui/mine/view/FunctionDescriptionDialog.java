/*
 * Shows a centered, screen-wide dialog with the title and description given to its constructor and
 * a single close button. Touching outside the dialog does not close it.
 */
package com.drabetro.imsilkroad.ui.mine.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.util.DeviceIdUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 功能说明module的点击dialog
 */

public class FunctionDescriptionDialog extends Dialog {

    @BindView(R.id.title_view)
    protected TextView titleView;
    @BindView(R.id.desc_view)
    protected TextView descView;

    /**
     * Held until onCreate puts them into titleView and descView; changing them after creation does
     * not change the shown text.
     */
    private String title;
    private String description;

    public FunctionDescriptionDialog(Context context, String _title, String _description) {
        super(context, R.style.CustomDialog);
        title = _title;
        description = _description;
    }

    @OnClick
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // btn_close is the only id handled; any other click is only reported.
            case R.id.btn_close:
                cancel();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_function_description);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DeviceIdUtils.getScreenWidth(getContext());
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);
        ButterKnife.b(this);

        // Lets a description longer than the text view's area scroll inside it instead of being
        // cut off.
        descView.setMovementMethod(ScrollingMovementMethod.getInstance());

        titleView.setText(title);
        descView.setText(description);
    }
}
