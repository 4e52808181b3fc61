/*
 * Binds the four views a ViewHolder1 row shows (title, source and time text plus a
 * SimpleDraweeView image) after the base binding has set line; unbind() nulls them in turn.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RecommendAdapter$ViewHolder1_ViewBinding extends RecommendAdapter$BaseViewHolder_ViewBinding {
    private RecommendAdapter.ViewHolder1 target;

    public RecommendAdapter$ViewHolder1_ViewBinding(RecommendAdapter.ViewHolder1 target, View source) {
        // Sets target.line through the base binding before the fields below are looked up.
        super(target, source);

        this.target = target;

        // Fails with an exception when the layout has no such id or the view there has another
        // type.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtSource = Utils.findRequiredViewAsType(source, R.id.txtSource, "field 'txtSource'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        RecommendAdapter.ViewHolder1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtSource = null;
        target.txtTime = null;
        target.ivImage = null;

        // Hands over to the base unbind only after this holder's own fields are cleared; the base
        // then clears line.
        super.unbind();
    }
}
