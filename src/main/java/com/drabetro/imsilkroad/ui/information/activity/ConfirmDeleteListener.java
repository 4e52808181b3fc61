package com.drabetro.imsilkroad.ui.information.activity;

import android.app.Dialog;
import android.view.View;

import stream.customalert.CustomAlertDialogue;

class ConfirmDeleteListener implements CustomAlertDialogue.n {

    final CommentClickListener clickListener;

    ConfirmDeleteListener(CommentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void a(View v, Dialog dialog) {
        dialog.dismiss();
        clickListener.adapter.activity.deletePosition = clickListener.position;
        clickListener.adapter.activity.deleteComment(clickListener.bean.getComment_id());
    }
}
