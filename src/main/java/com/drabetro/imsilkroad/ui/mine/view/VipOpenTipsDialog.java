/*
 * Centered dialog, sized to the screen width, that offers to open a VIP membership. The open
 * action starts MembershipCenterActivity and cancels the dialog, the cancel action only cancels
 * it, and every click is passed to Sensors Data tracking. Touches outside the dialog do not close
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
import com.drabetro.imsilkroad.ui.mine.activity.MembershipCenterActivity;
import com.drabetro.imsilkroad.util.DeviceIdUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VipOpenTipsDialog extends Dialog {
    public VipOpenTipsDialog(Context context) {
        super(context, R.style.my_dialog_style_noactionbar_gone);
    }

    /**
     * Both buttons share this handler and are told apart by view id; any other id is only tracked.
     */
    @OnClick({R.id.action_open, R.id.action_cancel})
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.action_open:
                Intent intent = new Intent(getContext(), MembershipCenterActivity.class);
                getContext().startActivity(intent);
                cancel();
                break;
            case R.id.action_cancel:
                cancel();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_open_tips);
        // The window width is set to the value DeviceIdUtils gives for the screen width, and the
        // window is centered.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DeviceIdUtils.getScreenWidth(getContext());
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        // Binding happens after setContentView so that action_open and action_cancel exist to
        // receive their click handlers.
        ButterKnife.bind(this);
        // Outside touches no longer close the dialog; a back press still can, because cancelable
        // is left unchanged.
        setCanceledOnTouchOutside(false);
    }
}
