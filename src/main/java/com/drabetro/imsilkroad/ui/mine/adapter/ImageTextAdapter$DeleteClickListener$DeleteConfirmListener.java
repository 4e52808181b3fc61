package com.drabetro.imsilkroad.ui.mine.adapter;

import android.app.Dialog;
import android.view.View;

import stream.customalert.CustomAlertDialogue.n;

class ImageTextAdapter$DeleteClickListener$DeleteConfirmListener implements n {
    final ImageTextAdapter$DeleteClickListener deleteClickListener;

    ImageTextAdapter$DeleteClickListener$DeleteConfirmListener(ImageTextAdapter$DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void a(View dialogView, Dialog dialog) {
        dialog.dismiss();
        deleteClickListener.adapter.removeItem(deleteClickListener.position);
    }
}
