package com.drabetro.imsilkroad.ui.information.activity;

import android.app.Dialog;
import android.view.View;

import com.drabetro.imsilkroad.ui.presenter.ArticlePresenter;

import stream.customalert.CustomAlertDialogue;

/**
 * 删除确认
 */
class DeleteConfirmListener implements CustomAlertDialogue.n {
    final CommentDeleteClickListener listener;

    DeleteConfirmListener(CommentDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(View v, Dialog dialog) {
        dialog.dismiss();
        listener.adapter.activity.deletePosition = listener.position;
        ((ArticlePresenter) listener.adapter.activity.presenter).fetchDetailById(listener.adapter.activity.activity, "comment/delete", listener.comment.getComment_id(), false);

    }
}
