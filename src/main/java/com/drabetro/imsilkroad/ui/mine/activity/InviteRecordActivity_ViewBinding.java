/*
 * Connects an InviteRecordActivity to its layout. The title, record list, refresh container and
 * loading view are looked up by id into the activity's fields. The back icon gets a click listener
 * that forwards to the activity's onClick. unbind clears those fields and the listener, and a
 * second call throws.
 */
package com.drabetro.imsilkroad.ui.mine.activity;

import com.drabetro.imsilkroad.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.widgets.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteRecordActivity_ViewBinding implements Unbinder {
  private InviteRecordActivity target;

  private View backView;

  public InviteRecordActivity_ViewBinding(final InviteRecordActivity target, View source) {
    this.target = target;

    View view;
    // A view that is absent or of the wrong class makes this throw, with the quoted field name in
    // the message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", XLoadingView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the views is what lets the check above catch a repeated
    // unbind.
    this.target = null;

    target.txtTitle = null;
    target.rv = null;
    target.refreshLayout = null;
    target.loadingView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
