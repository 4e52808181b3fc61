/*
 * Binds a ViewHolder4 row: data name and country text, an MPAndroidChart LineChart, and two value
 * text views, txtData and txtDataIncrease. The base constructor first binds the shared line view.
 * unbind nulls the five fields here and then calls the base unbind, which throws if the base
 * binding was already cleared.
 */
package com.drabetro.imsilkroad.ui.information.adapter;

import com.drabetro.imsilkroad.R;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

public class InformationAdapter$ViewHolder4_ViewBinding extends InformationAdapter$BaseViewHolder_ViewBinding {
    /**
     * This reference has to be separate because the base class keeps its own target private.
     */
    private InformationAdapter.ViewHolder4 target6;

    public InformationAdapter$ViewHolder4_ViewBinding(InformationAdapter.ViewHolder4 target, View source) {
        super(target, source);
        this.target6 = target;
        target.txtDataName = Utils.findRequiredViewAsType(source, R.id.txt_data_name, "field 'txtDataName'", TextView.class);
        target.txtCountry= Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txtCountry'", TextView.class);
        // The chart view must be an actual LineChart in the layout, or this typed lookup fails.
        target.mLineChart= Utils.findRequiredViewAsType(source, R.id.linechart, "field 'mLineChart'", LineChart.class);
        target.txtData= Utils.findRequiredViewAsType(source, R.id.txt_data, "field 'txtData'", TextView.class);
        target.txtDataIncrease= Utils.findRequiredViewAsType(source, R.id.txt_data_increase, "field 'txtDataIncrease'", TextView.class);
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
            // This runs after local cleanup, so a second unbind throws here before it touches any
            // field.
            super.unbind();
        }
    }
}
