/*
 * Binds a ViewHolder3 row. The fields bound are title text, the IjkVideoView player, an rlImage
 * layout with ivImage inside, a RoundTextView duration label, the ivPlay icon, the rlHuiyuan
 * layout with its txtKaiTongHuiyuan text, and source and time text. The base constructor binds
 * line first. unbind nulls the ten fields here and then runs the base unbind. The order of the
 * null assignments has no effect, because each one only drops a reference.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import com.drabetro.imsilkroad.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.roundview.RoundTextView;

public class InformationAdapter$ViewHolder3_ViewBinding extends InformationAdapter$BaseViewHolder_ViewBinding {
    /**
     * Holds the same holder that the base class stores privately, so unbind here can test and
     * clear its own copy.
     */
    private InformationAdapter.ViewHolder3 target5;

    public InformationAdapter$ViewHolder3_ViewBinding(InformationAdapter.ViewHolder3 target, View source) {
        super(target, source);
        this.target5 = target;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        // The player is looked up as IjkVideoView. If the layout declares a different view class
        // under this id, binding fails at construction.
        target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'ijkVideoView'", IjkVideoView.class);
        target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", SimpleDraweeView.class);
        // The duration view must be a RoundTextView, not a plain TextView, for this typed lookup
        // to succeed.
        target.txtDuration= Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", RoundTextView.class);
        target.ivPlay= Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.rlHuiyuan= Utils.findRequiredViewAsType(source, R.id.rl_huiyuan, "field 'rlHuiyuan'", RelativeLayout.class);
        target.txtKaiTongHuiyuan= Utils.findRequiredViewAsType(source, R.id.txt_kaitong_huiyuan, "field 'txtKaiTongHuiyuan'", TextView.class);
        target.txtSource= Utils.findRequiredViewAsType(source, R.id.txtSource, "field 'txtSource'", TextView.class);
        target.txtTime= Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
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
            // txtTime and txtSource are cleared in the reverse of their binding order. Both end up
            // null either way.
            target.txtTime=null;
            target.txtSource=null;

            // This comes last, so the base null check runs only after this class has marked its
            // own binding as cleared.
            super.unbind();
        }
    }
}
