// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the slices of a pie chart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        addDataSet(dataSet);
    }
}
