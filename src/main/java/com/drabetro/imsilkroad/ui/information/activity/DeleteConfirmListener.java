/*
 * Confirm-button handler: it closes the dialog, then asks the activity to delete the comment at
 * the position held by the originating DeleteClickListener.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.app.Dialog;
import android.view.View;

import stream.customalert.CustomAlertDialogue;

//删除评论确定按钮
class DeleteConfirmListener implements CustomAlertDialogue.n {
    final DeleteClickListener clickListener;

    DeleteConfirmListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void a(View view, Dialog dialog) {
        dialog.dismiss();
        // The activity is reached through the listener's adapter, and the position is the one
        // captured when the row was bound.
        clickListener.adapter.activity.deleteComment(clickListener.position);
    }
}
