/*
 * Configures a multi-series line chart once in the constructor and fills it through populate,
 * where each inner list of values becomes one series with its own color and fill drawable, titles
 * label the x axis and names label the legend. Point j of every series sits at x = j. The y axis
 * formats amounts through AmountFormatter, value text on points is hidden, and tapping a point
 * shows a MyMarkerView built from the same titles, values, names and color codes. When there are
 * more than five titles the view is zoomed so about five fit on screen.
 */
package com.drabetro.imsilkroad.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.util.AmountFormatter;
import com.drabetro.imsilkroad.widgets.MyMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class LineChartHelper {
    private Context context;
    private LineChart lineChart;
    /**
     * Line colors by series index; populate takes colors.get(i) and drawables.get(i), so both
     * lists cap the chart at four series.
     */
    ArrayList<Integer> colors = new ArrayList<>();
    /**
     * Fill drawables, paired with colors by the same index.
     */
    ArrayList<Drawable> drawables = new ArrayList<>();
    private YAxis leftAxis, rightAxis;
    private XAxis xAxis;

    public LineChartHelper(Context context, LineChart chart) {
        this.context = context;
        lineChart = chart;
        leftAxis = lineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight();
        xAxis = lineChart.getXAxis();
        colors.clear();
        colors.add(Color.parseColor("#8D13ED"));
        colors.add(Color.parseColor("#7ED321"));
        colors.add(Color.parseColor("#F42850"));
        colors.add(Color.parseColor("#F6A93B"));
        drawables.clear();
        drawables.add(ContextCompat.getDrawable(context, R.drawable.shape_circle_r_s));
        drawables.add(ContextCompat.getDrawable(context, R.drawable.shape_circle_r_g));
        drawables.add(ContextCompat.getDrawable(context, R.drawable.shape_circle_r_pk));
        drawables.add(ContextCompat.getDrawable(context, R.drawable.shape_circle_r_y));
        initChart();
    }

    private void initChart() {
        lineChart.setTouchEnabled(true);

        // Swaps the no-data text in 100 ms after construction and redraws; new Handler() requires
        // a Looper on the calling thread, normally the main one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lineChart.setNoDataText("暂无图表数据");
                lineChart.invalidate();
            }
        }, 100);


        lineChart.setDragEnabled(true);
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);

        Legend l = lineChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setWordWrapEnabled(true);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        lineChart.setDescription(null);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_x));
        xAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.hilitelight_greyblack));
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(12f);

        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_x));
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.hilitelight_greyblack));
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return AmountFormatter.formatAmount(value);
            }
        });
        leftAxis.setTextSize(12f);
        // Asks for about six y labels; false leaves the library free to pick neat steps.
        leftAxis.setLabelCount(6, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setEnabled(false);
    }

    private void styleDataSet(LineDataSet dataSet, Drawable drawable, int color, boolean drawPoints) {
        dataSet.setColor(color);
        // Highlighting stays on so a tap selects a point and the marker view set in populate can
        // appear.
        dataSet.setHighlightEnabled(true);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1.0f);
        dataSet.setCircleRadius(2.0f);
        dataSet.setDrawCircleHole(true);
        dataSet.setValueTextSize(9f);
        dataSet.setValueTextColor(color);
        // drawPoints only turns the fill under the line on or off; populate passes true, so every
        // series is filled with its drawable.
        dataSet.setDrawFilled(drawPoints);
        dataSet.setFillDrawable(drawable);
        dataSet.setFormLineWidth(1.0f);
        dataSet.setFormSize(15.f);
    }

    public void populate(List<String> titles, List<List<Float>> values, List<String> names, List<String> colorCodes) {
        xAxis.setValueFormatter(new StringAxisFormatter(titles));
        // Points run from 0 to titles.size() - 1; the maximum leaves one unit after the last.
        xAxis.setAxisMaximum(titles.size());
        lineChart.invalidate();
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            ArrayList<Entry> entries = new ArrayList<>();
            for (int j = 0; j < values.get(i).size(); j++) {
                entries.add(new Entry(j, values.get(i).get(j)));
            }
            LineDataSet dataSet = new LineDataSet(entries, names.get(i));
            // Blanks every point value; amounts are read from the y axis and the marker instead.
            dataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "";
                }
            });

            styleDataSet(dataSet, drawables.get(i), colors.get(i), true);
            dataSets.add(dataSet);
        }
        LineData data = new LineData(dataSets);
        // Example: 15 titles give five labels and a 3× x zoom, so five categories show and the
        // rest are dragged into view; fitScreen first clears any zoom left from an earlier
        // populate.
        if (titles.size() > 5) {
            xAxis.setLabelCount(5, false);
            Matrix m = new Matrix();
            lineChart.fitScreen();
            m.postScale(titles.size() / 5f, 1f);
            lineChart.getViewPortHandler().refresh(m, lineChart, false);
        }
        else {
            lineChart.fitScreen();
            // Five or fewer titles fit unzoomed, one label each.
            xAxis.setLabelCount(titles.size(), false);
        }
        lineChart.setData(data);
        //标记控件
        MyMarkerView mv = new MyMarkerView(context, new StringAxisFormatter(titles), values, names, colorCodes);//初始化动态标签
        // The marker gets its own formatter over the same titles, so it names points as the x axis
        // does.
        lineChart.setMarkerView(mv);//设置提示标签
    }

    public class StringAxisFormatter implements IAxisValueFormatter {
        private List<String> labels;

        public StringAxisFormatter(List<String> labels) {
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Positions outside the title range show nothing; others are truncated, e.g. 3.4 shows
            // titles[3].
            if (value < 0 || value > labels.size() - 1) {
                return "";
            }
            return labels.get((int) value);
        }
    }
}
