package com.drabetro.imsilkroad.ui.information.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;

public class InformationAdapter$ViewHolder3_ViewBinding extends InformationAdapter$BaseViewHolder_ViewBinding {
    private InformationAdapter.ViewHolder3 target5;

    public InformationAdapter$ViewHolder3_ViewBinding(InformationAdapter.ViewHolder3 target, View source) {
        super(target, source);
        this.target5 = target;
        target.txtTitle = Utils.findRequiredViewAsType(source, 2131231630, "field 'txtTitle'", TextView.class);
        target.ijkVideoView = Utils.findRequiredViewAsType(source, 2131231682, "field 'ijkVideoView'", IjkVideoView.class);
        target.rlImage = Utils.findRequiredViewAsType(source, 2131231268, "field 'rlImage'", RelativeLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, 2131230985, "field 'ivImage'", SimpleDraweeView.class);
        target.txtDuration= Utils.findRequiredViewAsType(source, 2131231530, "field 'txtDuration'", RoundTextView.class);
        target.ivPlay= Utils.findRequiredViewAsType(source, 2131231002, "field 'ivPlay'", ImageView.class);
        target.rlHuiyuan= Utils.findRequiredViewAsType(source, 2131231267, "field 'rlHuiyuan'", RelativeLayout.class);
        target.txtKaiTongHuiyuan= Utils.findRequiredViewAsType(source, 2131231552, "field 'txtKaiTongHuiyuan'", TextView.class);
        target.txtSource= Utils.findRequiredViewAsType(source, 2131231621, "field 'txtSource'", TextView.class);
        target.txtTime= Utils.findRequiredViewAsType(source, 2131231628, "field 'txtTime'", TextView.class);
    }

    @Override
    public void unbind() {
        InformationAdapter.ViewHolder3 target = this.target5;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target5 = null;
            target.txtTitle = null;
            target.ijkVideoView = null;
            target.rlImage=null;
            target.ivImage=null;
            target.txtDuration=null;
            target.ivPlay=null;
            target.rlHuiyuan=null;
            target.txtKaiTongHuiyuan=null;
            target.txtTime=null;
            target.txtSource=null;

            super.unbind();
        }
    }
}
