/*
 * Confirm callback for the delete dialog: it closes the dialog, then asks MyCommentActivity to
 * delete the comment at the position held by the DeleteClickListener that created it.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import android.app.Dialog;
import android.view.View;

import stream.customalert.CustomAlertDialogue;

class DeleteConfirmListener implements CustomAlertDialogue.n {

    final DeleteClickListener listener;

    DeleteConfirmListener(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(View view, Dialog dialog) {
        dialog.dismiss();
        this.listener.adapter.activity.deleteComment(this.listener.position);
    }
}
