/*
 * Sets up the mobile-data prompt on the video path when NiceDialog builds its layout. Two of the
 * three clickable views get PlayVideoClickListener and AllowVideoClickListener. Both share this
 * object's response data and InformationAdapterClosure4 callback, and receive the same dialog
 * instance. The third view only calls t() on the dialog and records the click, leaving the row
 * untouched.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import android.view.View;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

class VideoDialogListener extends ViewConvertListener {
    final JSONObject info;
    /**
     * Gives the button listeners access to the adapter and row index they update.
     */
    final InformationAdapterClosure4 callback;

    VideoDialogListener(InformationAdapterClosure4 callback, JSONObject info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        // The listeners hold this object rather than copies of its fields, so they read info and
        // callback at click time.
        holder.setOnClickListener(2131231455, new PlayVideoClickListener(this, dialog));
        holder.setOnClickListener(2131231456, new AllowVideoClickListener(this, dialog));
        holder.setOnClickListener(2131230966, new android.view.View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dialog.t();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
