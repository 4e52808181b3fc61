/*
 * Shows a centered, screen-wide dialog with two buttons that touching outside cannot dismiss.
 * Cancel closes it; confirm opens NeedFeedbackActivity from the dialog's context and then closes
 * it.
 */
package com.drabetro.imsilkroad.ui.mine.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.mine.activity.NeedFeedbackActivity;
import com.drabetro.imsilkroad.util.DeviceIdUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 联系信息dialog
 */

public class ContactInformationDialog extends Dialog {

    public ContactInformationDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @OnClick
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                cancel();
                break;
            case R.id.btn_confirm:
                Intent feedbackIntent = new Intent(getContext(), NeedFeedbackActivity.class);
                getContext().startActivity(feedbackIntent);
                cancel();
                break;
        }
        // Every click is reported to the analytics helper, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contact_information);

        // The width comes from getScreenWidth and is applied after setContentView, together with
        // centered gravity.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DeviceIdUtils.getScreenWidth(getContext());
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);
        ButterKnife.b(this);

        setupViews();
    }

    private void setupViews() {

    }
}
