// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the bar series of a bar chart, their width and grouping.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f, mGroupFromX, mGroupSpace, mBarSpace;

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mGroupFromX = fromX;
        mGroupSpace = groupSpace;
        mBarSpace = barSpace;
    }
}
