/*
 * Sets up a single-series smoothed line chart and fills it from a list of DataChartBean, one point
 * per bean. Point i sits at x = i with the bean's value as y, and the x axis labels each point
 * with that bean's short country name through CountryAxisFormatter. The y axis is hidden but still
 * starts at zero, and the legend and description are switched off.
 */
package com.drabetro.imsilkroad.chart;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.ui.investment.bean.DataChartBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartHelper {
    private Context context;
    private LineChart lineChart;
    private YAxis leftAxis, rightAxis;
    private XAxis xAxis;

    public ChartHelper(Context context, LineChart chart){
        this.context =  context;
        this.lineChart = chart;
        leftAxis = lineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight();
        xAxis = lineChart.getXAxis();

        //初始化图表
        initChart();
    }

    private void initChart(){
        lineChart.setTouchEnabled(true);
        lineChart.setNoDataText("正在加载数据...");
        lineChart.setDragEnabled(true);
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setDescription(null);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_x));
        // x starts at 0, where the first bean's point lies.
        xAxis.setAxisMinimum(0);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);

        leftAxis.setEnabled(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        // Though hidden, the left axis still sets the y range, so it begins at zero rather than at
        // the smallest value.
        leftAxis.setStartAtZero(true);
        rightAxis.setEnabled(false);
    }

    /**
     * drawPoints only controls the filled area under the line; populate passes false.
     */
    private void  styleDataSet(LineDataSet dataSet, int color ,boolean drawPoints){
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setHighlightEnabled(false);
        dataSet.setLineWidth(1.0f);
        dataSet.setCircleRadius(2.0f);
        dataSet.setDrawCircleHole(true);
        dataSet.setValueTextSize(9f);
        dataSet.setValueTextColor(color);
        dataSet.setDrawFilled(drawPoints);
        dataSet.setFormLineWidth(1.0f);
        dataSet.setFormSize(15.f);
        // Smooths the line between points as cubic curves.
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    }

    public void populate(List<DataChartBean> dataChartBeans){
        xAxis.setValueFormatter(new CountryAxisFormatter(dataChartBeans));
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i< dataChartBeans.size(); i++){
            // floatValue is called on each value, so a bean with a null value throws before any
            // data is set.
            entries.add(new Entry(i, dataChartBeans.get(i).getData_value().floatValue()));
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        styleDataSet(dataSet, ContextCompat.getColor(context, R.color.colorPrimary), false);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        LineData data = new LineData(dataSets);
        // One label per gap between points: five beans ask for four labels, a hint the library may
        // adjust since it is not forced.
        xAxis.setLabelCount(dataChartBeans.size()-1,false);
        lineChart.setData(data);
    }

    public class CountryAxisFormatter implements IAxisValueFormatter{
        private List<DataChartBean> countries;

        public CountryAxisFormatter(List<DataChartBean> countries){
            this.countries = countries;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Positions outside the list show nothing; others are truncated, so x = 1.0 shows the
            // second bean's name.
            if(value<0 || value>countries.size()-1){
                return  "";
            }

            return countries.get((int) value).getCountry_cn_simplename();
        }
    }
}
