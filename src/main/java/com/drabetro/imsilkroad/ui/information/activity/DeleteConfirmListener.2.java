package com.drabetro.imsilkroad.ui.information.activity;

import android.app.Dialog;
import android.view.View;

import com.drabetro.imsilkroad.ui.presenter.ArticlePresenter;

import stream.customalert.CustomAlertDialogue;

class DeleteConfirmListener implements CustomAlertDialogue.n {

  final CommentDeleteClickListener clickListener;

  DeleteConfirmListener(CommentDeleteClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void a(View view, Dialog dialogue) {
    dialogue.dismiss();
    clickListener.adapter.activity.deletePosition = clickListener.position;
    ((ArticlePresenter) clickListener.adapter.activity.presenter).fetchDetailById(clickListener.adapter.activity.activity, "comment/delete", clickListener.comment.getComment_id(), false);
  }
}
