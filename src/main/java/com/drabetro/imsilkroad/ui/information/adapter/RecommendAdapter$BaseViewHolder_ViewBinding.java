/*
 * Binds the R.id.line view that every RecommendAdapter row holder shares, and releases it again;
 * the holder-specific bindings call this constructor first and this unbind() last.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;

public class RecommendAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private RecommendAdapter.BaseViewHolder target;

    public RecommendAdapter$BaseViewHolder_ViewBinding(RecommendAdapter.BaseViewHolder target, View source) {
        this.target = target;
        // Throws if the row layout has no R.id.line view.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        RecommendAdapter.BaseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line = null;
    }
}
