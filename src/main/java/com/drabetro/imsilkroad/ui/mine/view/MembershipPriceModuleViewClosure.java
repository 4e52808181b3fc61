/*
 * Sets up a payment dialog's views: iv_title is set GONE, and click handlers are attached to
 * iv_cancel, iv_title and btn_ali, each of which first makes a call on the dialog. The btn_ali
 * handler then starts an "alipay" payment on the stored MembershipPriceModuleView with the stored
 * position and product id. Each click is then passed to Sensors Data tracking.
 */
package com.drabetro.imsilkroad.ui.mine.view;

import android.view.View;

import com.drabetro.imsilkroad.R;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class MembershipPriceModuleViewClosure extends ViewConvertListener {
    /**
     * position, productId and view are read only when btn_ali is clicked, so they must be set by
     * then and view must be non-null.
     */
    int position;
    String productId;
    MembershipPriceModuleView view;

    @Override
    public void a(com.othershe.nicedialog.b_2 holder, final BaseNiceDialog dialog) {
        holder.b(R.id.iv_title).setVisibility(View.GONE);
        holder.c(R.id.iv_cancel, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dialog.t();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        holder.c(R.id.iv_title, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dialog.t();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        holder.c(R.id.btn_ali, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dialog.t();
                // The outer field is qualified because the click parameter, also named view,
                // shadows it inside this handler.
                MembershipPriceModuleViewClosure.this.view.pay("alipay", position, productId);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
