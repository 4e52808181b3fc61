package com.drabetro.imsilkroad.ui.information.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

public class InformationAdapter$ViewHolder4_ViewBinding extends InformationAdapter$BaseViewHolder_ViewBinding {
    private InformationAdapter.ViewHolder4 target6;

    public InformationAdapter$ViewHolder4_ViewBinding(InformationAdapter.ViewHolder4 target, View source) {
        super(target, source);
        this.target6 = target;
        target.txtDataName = Utils.findRequiredViewAsType(source, 2131231524, "field 'txtDataName'", TextView.class);
        target.txtCountry= Utils.findRequiredViewAsType(source, 2131231518, "field 'txtCountry'", TextView.class);
        target.mLineChart= Utils.findRequiredViewAsType(source, 2131231046, "field 'mLineChart'", LineChart.class);
        target.txtData= Utils.findRequiredViewAsType(source, 2131231522, "field 'txtData'", TextView.class);
        target.txtDataIncrease= Utils.findRequiredViewAsType(source, 2131231523, "field 'txtDataIncrease'", TextView.class);
    }

    @Override
    public void unbind() {
        InformationAdapter.ViewHolder4 target = this.target6;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target6 = null;
            target.txtDataName = null;
            target.txtCountry = null;
            target.mLineChart = null;
            target.txtData = null;
            target.txtDataIncrease = null;
            super.unbind();
        }
    }
}
