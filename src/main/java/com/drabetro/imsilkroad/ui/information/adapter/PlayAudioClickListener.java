/*
 * Handles the play button in the audio mobile-data prompt. After calling t() on the dialog, it
 * applies the same row update as the direct branch of InformationAdapterClosure5. It writes no
 * preference, so isallow keeps its value and the next audio response checks it again.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import android.view.View;

import com.drabetro.imsilkroad.ui.information.bean.InforBean;
import com.othershe.nicedialog.BaseNiceDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class PlayAudioClickListener implements View.OnClickListener {
    final AudioDialogListener listener;
    final BaseNiceDialog dialog;

    PlayAudioClickListener(AudioDialogListener listener, BaseNiceDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Runs before the list update, so t() is called whatever happens in the row changes that
        // follow.
        dialog.t();
        (listener.callback.adapter.items.get(listener.callback.position)).setIs_pay(0);
        (listener.callback.adapter.items.get(listener.callback.position)).setVideo_url(listener.info.optString("audio"));
        ((InforBean) listener.callback.adapter.items.get(listener.callback.position)).setIs_image(1);
        // Exactly one row ends with is_play 1. For example, with four items and position 0 the
        // flags become 1, 0, 0, 0.
        for (int i = 0; i < listener.callback.adapter.items.size(); i++) {
            if (listener.callback.position == i) {
                ((InforBean) listener.callback.adapter.items.get(listener.callback.position)).setIs_play(1);

            } else {
                (listener.callback.adapter.items.get(i)).setIs_play(0);
            }
        }
        listener.callback.adapter.refreshItems();
        // The click is recorded only after the list refresh has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
