package com.drabetro.imsilkroad.ui.mine.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.drabetro.imsilkroad.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import stream.customalert.CustomAlertDialogue.Builder;
import stream.customalert.CustomAlertDialogue.m;
import stream.customalert.CustomAlertDialogue.o;

class ImageTextAdapter$DeleteClickListener implements View.OnClickListener {
    final ImageTextAdapter adapter;
    final int position;

    ImageTextAdapter$DeleteClickListener(ImageTextAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        adapter.dialogBuilder = new Builder(adapter.context);
        adapter.dialogBuilder.Y(o.DIALOGUE)
                .Z("提示")
                .M("确定删除该内容？")
                .V("确定")
                .O("取消")
                .K(10)
                .X(0.85f)
                .W(16)
                .U(R.color.text_color_black)
                .P(16)
                .N(R.color.text_color_gray)
                .S(new ImageTextAdapter$DeleteClickListener$DeleteConfirmListener(this))
                .R(new m() {
                    @Override
                    public void a(View dialogView, Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .L(((Activity) adapter.context).getWindow().getDecorView())
                .a();

        adapter.dialogBuilder.a0();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
