/*
 * Runs when the comment delete confirmation is accepted: it closes the dialog, records the row
 * position on the activity, and asks the activity's presenter, cast to ArticlePresenter, to send a
 * comment/delete request with the comment's id.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.app.Dialog;
import android.view.View;

import com.drabetro.imsilkroad.ui.presenter.ArticlePresenter;

import stream.customalert.CustomAlertDialogue;

class CommentDeleteConfirmListener implements CustomAlertDialogue.n {
    /**
     * The only link to the row being deleted; the adapter, position and comment are all read
     * through it.
     */
    final CommentOptionsClickListener optionsListener;

    CommentDeleteConfirmListener(CommentOptionsClickListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    @Override
    public void a(View view, Dialog dialog) {
        // The dialog is closed before the request starts, whatever the request's outcome.
        dialog.dismiss();
        // remember which row is being deleted
        optionsListener.adapter.activity.pendingDeleteIndex = optionsListener.position;
        ((ArticlePresenter) optionsListener.adapter.activity.presenter)
                .fetchDetailById(optionsListener.adapter.activity.activity, "comment/delete",
                        optionsListener.comment.getComment_id(), false);
    }
}
