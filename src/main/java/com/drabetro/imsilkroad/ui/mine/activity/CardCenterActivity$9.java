/*
 * Builds the view logic of a NiceDialog opened from CardCenterActivity. One view is hidden, and
 * two clickable views get listeners. The first listener only calls the dialog's t(); the second
 * calls t() and then asks the activity to pay for membership. Each listener reports the click to
 * Sensors Data after its own work.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.view.View;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CardCenterActivity$9 extends ViewConvertListener {
    /**
     * Activity whose payMembership() the second listener calls; it is set once by the constructor.
     */
    CardCenterActivity activity;

    CardCenterActivity$9(final CardCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void convertView(final ViewHolder viewHolder, final BaseNiceDialog baseNiceDialog) {
        // 8 is View.GONE, so this view also gives up its space in the dialog layout.
        viewHolder.getView(2131231645).setVisibility(8);
        viewHolder.setOnClickListener(2131230966, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(final View view) {
                // The tracking call comes last, after the listener's own work.
                baseNiceDialog.t();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        viewHolder.setOnClickListener(2131231471, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(final View view) {
                baseNiceDialog.t();
                // Runs after t() on the same dialog, so that call always happens before the
                // payment flow starts.
                CardCenterActivity$9.this.activity.payMembership();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
