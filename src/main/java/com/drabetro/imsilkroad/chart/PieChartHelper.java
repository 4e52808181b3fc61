/*
 * Wraps an MPAndroidChart PieChart: the constructor sets the no-data text, and setPieData replaces
 * the chart's data with one dataset whose value labels are white at size 10, then redraws.
 */
package com.drabetro.imsilkroad.chart;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

// Pie of the first series: one slice per label with its value.
public class PieChartHelper {
    private final PieChart pieChart;

    public PieChartHelper(Context context, PieChart pieChart) {
        this.pieChart = pieChart;
        pieChart.setNoDataText("暂无数据");
    }

    public void setPieData(List<String> labels, List<List<Float>> values) {
        List<PieEntry> entries = new ArrayList<>();
        // Stops at the shorter of labels and values.get(0) and adds nothing when values is empty;
        // e.g. 3 labels with 2 values give 2 slices and leave the third label unused. Inner lists
        // after the first are ignored.
        for (int i = 0; !values.isEmpty() && i < labels.size() && i < values.get(0).size(); i++) {
            entries.add(new PieEntry(values.get(0).get(i), labels.get(i)));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setValueTextSize(10f);
        dataSet.setValueTextColor(Color.WHITE);
        pieChart.setData(new PieData(dataSet));
        pieChart.invalidate();
    }
}
