/*
 * Handles the delete icon on a comment row. It builds a confirmation dialog with
 * CustomAlertDialogue, hands the confirm side to DeleteConfirmListener and the other side to a
 * callback that only dismisses, stores the builder on MyCommentActivity, then calls a0 through
 * that stored field.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.app.Dialog;
import android.view.View;

import com.drabetro.imsilkroad.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import stream.customalert.CustomAlertDialogue;

class DeleteClickListener implements View.OnClickListener {

    final MyCommentAdapter adapter;
    /**
     * Row index captured when the row was bound; DeleteConfirmListener reads it later to pick the
     * comment to delete.
     */
    final int position;

    DeleteClickListener(MyCommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        MyCommentActivity activity = adapter.activity;
        CustomAlertDialogue.Builder builder = new CustomAlertDialogue.Builder(adapter.activity.activity);
        builder.Y(CustomAlertDialogue.o.DIALOGUE);
        builder.Z("提示");
        builder.M("确定要删除评论吗？");
        builder.V("确定");
        builder.O("取消");
        builder.K(10);
        builder.X(0.85f);
        builder.W(16.0f);
        builder.U(R.color.gray_ccc);
        builder.P(16.0f);
        builder.N(R.color.gray_d00);
        builder.S(new DeleteConfirmListener(this));
        // This callback only closes the dialog; nothing is deleted.
        builder.R(new CustomAlertDialogue.m() {
            @Override
            public void a(View view, Dialog dialog) {
                dialog.dismiss();
            }
        });
        builder.L(adapter.activity.getWindow().getDecorView());
        builder.a();
        // The local activity and adapter.activity are the same object, so the builder stored here
        // is the one a0 is called on next.
        activity.dialogBuilder = builder;
        adapter.activity.dialogBuilder.a0();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
