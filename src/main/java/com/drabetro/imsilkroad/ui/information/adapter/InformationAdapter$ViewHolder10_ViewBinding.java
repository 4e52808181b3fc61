/*
 * Binds the title, source and time text views and the image view of a ViewHolder10 row, after the
 * base constructor has bound the shared line view. unbind nulls these four fields and then calls
 * the base unbind, so line is cleared as well.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import com.drabetro.imsilkroad.R;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class InformationAdapter$ViewHolder10_ViewBinding extends InformationAdapter$BaseViewHolder_ViewBinding {
    /**
     * This is a separate reference because the base class's target field is private. Both fields
     * point to the same holder.
     */
    private InformationAdapter.ViewHolder10 target2;

    public InformationAdapter$ViewHolder10_ViewBinding(InformationAdapter.ViewHolder10 target, View source) {
        // super runs first, so line is bound before the row-specific views are looked up.
        super(target, source);
        this.target2 = target;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtSource= Utils.findRequiredViewAsType(source, R.id.txtSource, "field 'txtSource'", TextView.class);
        target.txtTime= Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        InformationAdapter.ViewHolder10 target = this.target2;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target2 = null;
            target.txtTitle = null;
            target.txtSource = null;
            target.txtTime = null;
            target.ivImage = null;
            // This runs after this class's fields are cleared. The base class checks and resets
            // its own target field, independent of target2.
            super.unbind();
        }
    }
}
