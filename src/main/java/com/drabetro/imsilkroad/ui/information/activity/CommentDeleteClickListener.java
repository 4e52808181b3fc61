package com.drabetro.imsilkroad.ui.information.activity;

import android.app.Dialog;
import android.view.View;

import com.drabetro.imsilkroad.ui.information.bean.CommentBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import stream.customalert.CustomAlertDialogue;

class CommentDeleteClickListener implements View.OnClickListener {

  final CommentAdapter adapter;

  final int position;

  final CommentBean comment;
  
  CommentDeleteClickListener(CommentAdapter adapter, int position,
      CommentBean comment) {
    this.adapter = adapter;
    this.position = position;
    this.comment = comment;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
      CustomAlertDialogue.Builder builder = new CustomAlertDialogue.Builder(adapter.activity.activity);
      builder.Y(CustomAlertDialogue.o.DIALOGUE);
      builder.Z("提示");
      builder.M("确定要删除评论吗？");
      builder.V("确定");
      builder.O("取消");
      builder.K(10);
      builder.X(0.85f);
      builder.W(16);
      builder.U(2131034162);
      builder.P(16);
      builder.N(2131034178);
      builder.S(new DeleteConfirmListener(this));
      builder.R(new CustomAlertDialogue.m() {
            @Override
            public void a(View view, Dialog dialogue) {
              dialogue.dismiss();
            }
          });
      builder.L(adapter.activity.getWindow().getDecorView());
      builder.a();
      adapter.activity.alertBuilder = builder;
    
        adapter.activity.alertBuilder.a0();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
