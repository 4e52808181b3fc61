package com.drabetro.imsilkroad.ui.information.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class InformationAdapter$ViewHolder1_ViewBinding extends InformationAdapter$BaseViewHolder_ViewBinding {
    private InformationAdapter.ViewHolder1 target3;

    public InformationAdapter$ViewHolder1_ViewBinding(InformationAdapter.ViewHolder1 target, View source) {
        super(target, source);
        this.target3 = target;
        target.txtTitle = Utils.findRequiredViewAsType(source, 2131231630, "field 'txtTitle'", TextView.class);
        target.txtSource= Utils.findRequiredViewAsType(source, 2131231621, "field 'txtSource'", TextView.class);
        target.txtTime= Utils.findRequiredViewAsType(source, 2131231628, "field 'txtTime'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, 2131230985, "field 'ivImage'", SimpleDraweeView.class);
        target.ivImageLeft= Utils.findRequiredViewAsType(source, 2131230986, "field 'ivImageLeft'", SimpleDraweeView.class);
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
            super.unbind();
        }
    }
}
