/*
 * Binds and releases the two views of a LeftListViewAdapter.ViewHolder. The constructor looks up
 * txtName as a TextView and line as a plain View inside the row's source view, and unbind clears
 * both fields.
 */
package com.drabetro.imsilkroad.ui.consult.adapter;

import com.drabetro.imsilkroad.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LeftListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LeftListViewAdapter.ViewHolder target;

    public LeftListViewAdapter$ViewHolder_ViewBinding(LeftListViewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        LeftListViewAdapter.ViewHolder target = this.target;
        // The first unbind sets target to null, so any later call stops here with an exception
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtName = null;
        target.line = null;
    }
}
