/*
 * Draws a bare filled trend line from a list of numbers given as strings or floats: every axis,
 * the legend, the description and the value labels are hidden, and dragging is off. Each number
 * becomes a point at x = its index. Both populate methods build the same single series and share
 * styleDataSet, which sets the line color and fills the area below with a drawable.
 */
package com.drabetro.imsilkroad.chart;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;

import com.drabetro.imsilkroad.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class ChartHelper2 {

    private Context context;
    private LineChart lineChart;
    private YAxis leftAxis, rightAxis;
    private XAxis xAxis;

    public ChartHelper2(Context context, LineChart chart){
        this.context = context;
        lineChart = chart;
        leftAxis= lineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight();
        xAxis = lineChart.getXAxis();

        //初始化图表
        initChart();
    }

    private void initChart(){
        lineChart.setTouchEnabled(true);

        // Clears the no-data text 100 ms after construction and redraws, so an empty chart then
        // shows nothing; new Handler() needs the calling thread to have a Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lineChart.setNoDataText("");
                lineChart.invalidate();
            }
        }, 100);


        lineChart.setDragEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setDescription(null);

        xAxis.setEnabled(false);
        xAxis.setAxisMinimum(0);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);

        leftAxis.setEnabled(false);
        // The hidden y range starts at zero instead of at the smallest value.
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);
    }

    private void styleDataSet(LineDataSet dataSet){
        dataSet.setColor(Color.parseColor("#AA81F3"));
        dataSet.setHighlightEnabled(false);
        dataSet.setLineWidth(1.0f);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);
        // Returns an empty string for every point so no value text is drawn.
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "";
            }
        });
        dataSet.setDrawFilled(true);
        dataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.shape_circle));
    }

    public void populateStrings(List<String> dataList, String dataSetName) {
        ArrayList<Entry> entryList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // Float.parseFloat throws on text that is not a number, and on null, so one bad entry
            // stops the chart from getting any data.
            entryList.add(new Entry(i, Float.parseFloat(dataList.get(i))));
        }
        LineDataSet dataSet = new LineDataSet(entryList, dataSetName);
        styleDataSet(dataSet);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        LineData data = new LineData(dataSets);
        xAxis.setLabelCount(dataList.size(), false);
        lineChart.setData(data);
    }

    public void populateFloats(List<Float> dataList, String dataSetName) {
        ArrayList<Entry> entryList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // Each element is unboxed here, so a null element throws.
            entryList.add(new Entry(i, dataList.get(i)));
        }
        LineDataSet dataSet = new LineDataSet(entryList, dataSetName);
        styleDataSet(dataSet);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        LineData data = new LineData(dataSets);
        // Same label hint as populateStrings; the x axis is disabled, so no labels are drawn.
        xAxis.setLabelCount(dataList.size(), false);
        lineChart.setData(data);
    }

}
