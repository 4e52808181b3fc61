/*
 * Wires the report row holder's country, IP, time and number texts, its right menu text and its
 * swipe layout to views found by id, and nulls them on unbind. Lookups run once in the
 * constructor. Unbind clears the stored holder first, so a second call throws.
 */
package com.drabetro.imsilkroad.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aitsuki.swipe.SwipeItemLayout;
import com.drabetro.imsilkroad.R;

public class MyReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private MyReportAdapter.MyViewHolder target;

    public MyReportAdapter$MyViewHolder_ViewBinding(MyReportAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Every lookup is required, so a missing id or a view of another type throws with the
        // field name. This includes the menu text that the adapter null-checks.
        target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txtCountry'", TextView.class);
        target.txtIp = Utils.findRequiredViewAsType(source, R.id.txt_ip, "field 'txtIp'", TextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
        target.txtNo = Utils.findRequiredViewAsType(source, R.id.txt_no, "field 'txtNo'", TextView.class);
        target.txtRightMenu = Utils.findRequiredViewAsType(source, R.id.txt_right_menu, "field 'txtRightMenu'", TextView.class);
        target.mSwipeItemLayout = Utils.findRequiredViewAsType(source, R.id.swipeItemLayout, "field 'mSwipeItemLayout'", SwipeItemLayout.class);
    }

    @Override
    public void unbind() {
        MyReportAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCountry = null;
        target.txtIp = null;
        target.txtTime = null;
        target.txtNo = null;
        target.txtRightMenu = null;
        target.mSwipeItemLayout = null;
    }
}
