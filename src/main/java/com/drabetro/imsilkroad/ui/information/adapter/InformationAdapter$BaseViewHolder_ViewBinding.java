/*
 * Binds the line view that every InformationAdapter row holder shares, and clears it on unbind.
 * The per-type bindings in this package extend this class and call its unbind last.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import com.drabetro.imsilkroad.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InformationAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private InformationAdapter.BaseViewHolder target;

    public InformationAdapter$BaseViewHolder_ViewBinding(InformationAdapter.BaseViewHolder target, View source) {
        this.target = target;
        // findRequiredView fails when the layout has no view with this id, so every row layout
        // bound through here must contain line.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        InformationAdapter.BaseViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound at
        // most once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.line = null;
        }
    }
}
