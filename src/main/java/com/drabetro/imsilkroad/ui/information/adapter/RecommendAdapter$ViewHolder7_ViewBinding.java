/*
 * Binds a ViewHolder7 row after the base binding has set line. The row holds title, source and
 * time text, a RoundTextView label and three SimpleDraweeView images; unbind() clears all seven
 * fields before the base clears line.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.drabetro.imsilkroad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;

public class RecommendAdapter$ViewHolder7_ViewBinding extends RecommendAdapter$BaseViewHolder_ViewBinding {
    private RecommendAdapter.ViewHolder7 target;

    public RecommendAdapter$ViewHolder7_ViewBinding(RecommendAdapter.ViewHolder7 target, View source) {
        super(target, source);

        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        // txt_isAdv must be a RoundTextView in the layout, or this lookup throws.
        target.txtIsAdv = Utils.findRequiredViewAsType(source, R.id.txt_isAdv, "field 'txtIsAdv'", RoundTextView.class);
        target.txtSource = Utils.findRequiredViewAsType(source, R.id.txtSource, "field 'txtSource'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
        // All three image ids iv_1 to iv_3 are required, even when the adapter later fills fewer
        // of them.
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", SimpleDraweeView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", SimpleDraweeView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        RecommendAdapter.ViewHolder7 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind() throw above instead of nulling the fields
        // twice.
        this.target = null;

        target.txtTitle = null;
        target.txtIsAdv = null;
        target.txtSource = null;
        target.txtTime = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;

        super.unbind();
    }
}
