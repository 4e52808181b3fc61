/*
 * Binds a ViewHolder2 row: title, source and time text, and three image views, iv1 to iv3, on top
 * of the line view bound by the base class. unbind nulls all six fields, then calls the base
 * unbind, so a second call throws from this class's own null check.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import com.drabetro.imsilkroad.R;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class InformationAdapter$ViewHolder2_ViewBinding extends InformationAdapter$BaseViewHolder_ViewBinding {
    /**
     * Separate from the base's private target, so this class can reset and check its own binding.
     */
    private InformationAdapter.ViewHolder2 target4;

    public InformationAdapter$ViewHolder2_ViewBinding(InformationAdapter.ViewHolder2 target, View source) {
        super(target, source);
        this.target4 = target;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtSource= Utils.findRequiredViewAsType(source, R.id.txtSource, "field 'txtSource'", TextView.class);
        target.txtTime= Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
        // The three image views are bound one by one, so the row layout must define all three ids
        // even when the code fills fewer of them.
        target.iv1= Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", SimpleDraweeView.class);
        target.iv2= Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", SimpleDraweeView.class);
        target.iv3= Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        InformationAdapter.ViewHolder2 target = this.target4;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target4 = null;
            target.txtTitle = null;
            target.txtSource = null;
            target.txtTime = null;
            target.iv1 = null;
            target.iv2 = null;
            target.iv3 = null;
            // This runs after the local fields are nulled, so the base class clears line last.
            super.unbind();
        }
    }
}
