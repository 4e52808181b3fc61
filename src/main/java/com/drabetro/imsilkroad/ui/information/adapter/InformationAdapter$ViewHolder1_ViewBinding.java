/*
 * Binds a ViewHolder1 row: title, source and time text, plus two image views, ivImage and
 * ivImageLeft. The base binding adds the shared line view. unbind clears these five fields, then
 * hands off to the base unbind, which clears line.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import com.drabetro.imsilkroad.R;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class InformationAdapter$ViewHolder1_ViewBinding extends InformationAdapter$BaseViewHolder_ViewBinding {
    /**
     * Holds the same holder as the base's private target, so this class can null its own fields.
     */
    private InformationAdapter.ViewHolder1 target3;

    public InformationAdapter$ViewHolder1_ViewBinding(InformationAdapter.ViewHolder1 target, View source) {
        // findRequiredViewAsType fails on a missing id or a view of the wrong class. The layout
        // must therefore hold all five views with the types given.
        super(target, source);
        this.target3 = target;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtSource= Utils.findRequiredViewAsType(source, R.id.txtSource, "field 'txtSource'", TextView.class);
        target.txtTime= Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", SimpleDraweeView.class);
        target.ivImageLeft= Utils.findRequiredViewAsType(source, R.id.iv_image_left, "field 'ivImageLeft'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        InformationAdapter.ViewHolder1 target = this.target3;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target3 = null;
            target.txtTitle = null;
            target.txtSource = null;
            target.txtTime = null;
            target.ivImage = null;
            target.ivImageLeft = null;
            // Called last. If unbind runs a second time, target3 is already null and it throws
            // before reaching this line.
            super.unbind();
        }
    }
}
