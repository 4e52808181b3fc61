package com.drabetro.imsilkroad.ui.mine.activity;

import android.view.View;

import com.drabetro.imsilkroad.R;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.b_2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CardCenterActivityClosure7 extends ViewConvertListener {
    @Override
    public void a(b_2 holder, final BaseNiceDialog dialog) {
        holder.c(R.id.txt_ok, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dialog.t();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
