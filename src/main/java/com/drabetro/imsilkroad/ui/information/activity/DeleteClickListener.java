/*
 * Runs when a row's delete icon is tapped. It builds a confirmation dialog on the activity's
 * context and window and shows it. The confirm button goes to a DeleteConfirmListener that carries
 * this listener's adapter and row position, while the cancel button only dismisses the dialog.
 */
package com.drabetro.imsilkroad.ui.information.activity;

import android.app.Dialog;
import android.view.View;

import com.drabetro.imsilkroad.R;

import stream.customalert.CustomAlertDialogue;

//删除评论
class DeleteClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    /**
     * Adapter position at bind time, passed on to deleteComment when the user confirms.
     */
    final int position;

    DeleteClickListener(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The activity's activity field supplies the dialog's context.
        CustomAlertDialogue.Builder builder = new CustomAlertDialogue.Builder(adapter.activity.activity);
        builder.Y(CustomAlertDialogue.o.DIALOGUE);
        builder.Z("提示");
        builder.M("确定要删除评论吗？");
        builder.V("确定");
        builder.O("取消");
        builder.K(10);
        builder.X(0.85f);
        builder.W(16f);
        builder.U(R.color.navigation_bar_color);
        builder.P(16f);
        builder.N(R.color.gray_color);
        builder.S(new DeleteConfirmListener(this));
        builder.R(new CustomAlertDialogue.m() {
            @Override
            public void a(View view, Dialog dialog) {
                dialog.dismiss();
            }
        });
        // The dialog is attached to the activity's decor view.
        builder.L(adapter.activity.getWindow().getDecorView());
        builder.a();
        // The builder is stored on the activity before it is shown.
        adapter.activity.deleteDialogBuilder = builder;
        adapter.activity.deleteDialogBuilder.a0();
    }
}
