/*
 * Configures a grouped bar chart once in the constructor and fills it through populate, where each
 * inner list of values becomes one colored series and titles label the x axis. Bars of series i
 * sit at x = j for each title index j; with several series they are packed so every category
 * occupies exactly one x unit. Axis labels and bar values both go through AmountFormatter, and the
 * view is zoomed so about five categories fit on screen, the rest reached by dragging.
 */
package com.drabetro.imsilkroad.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.support.v4.content.ContextCompat;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.util.AmountFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class BarChartHelper {
    private Context context;
    private BarChart barChart;
    /**
     * Series colors in order; populate takes colors.get(i) for series i, so at most four series
     * can be drawn.
     */
    ArrayList<Integer> colors = new ArrayList<>();
    private YAxis leftAxis, rightAxis;
    private XAxis xAxis;

    public BarChartHelper(Context context, BarChart chart) {
        this.context = context;
        barChart = chart;
        leftAxis = barChart.getAxisLeft();
        rightAxis = barChart.getAxisRight();
        xAxis = barChart.getXAxis();
        colors.clear();
        colors.add(Color.parseColor("#8D13ED"));
        colors.add(Color.parseColor("#7ED321"));
        colors.add(Color.parseColor("#F42850"));
        colors.add(Color.parseColor("#F6A93B"));
        initChart();
    }

    private void initChart() {
        // Shows the loading text now and swaps in the no-data text 100 ms later, redrawing so the
        // change appears; new Handler() binds to the calling thread's Looper, so the helper must
        // be built on such a thread, normally the main one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                barChart.setNoDataText("暂无图表数据");
                barChart.invalidate();
            }
        }, 100);

        barChart.setTouchEnabled(true);
        barChart.setScaleXEnabled(true);
        barChart.setScaleYEnabled(false);
        barChart.setDragEnabled(true);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setNoDataText("正在加载数据...");
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightFullBarEnabled(false);
        barChart.setDrawBorders(false);
        barChart.setDescription(null);

        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setWordWrapEnabled(true);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Keeps x labels on whole numbers so each maps to one title index.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_x));

        leftAxis.setDrawGridLines(false);
        leftAxis.setEnabled(true);
        leftAxis.setGridColor(ContextCompat.getColor(context, R.color.dark_gray_x));
        leftAxis.setDrawAxisLine(true);
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.dark_gray_x));
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return AmountFormatter.formatAmount(value);
            }
        });

        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
    }

    public void populate(List<String> titles, List<List<Float>> values, List<String> names, List<String> colorCodes) {
        // Starts half a unit before zero so a lone series' first bar, centered at x = 0, is not
        // cut off; the maximum leaves room past the last title.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(titles.size());
        xAxis.setValueFormatter(new StringAxisFormatter(titles));
        BarData barData = new BarData();
        for (int i = 0; i < values.size(); i++) {
            ArrayList<BarEntry> yVals = new ArrayList<>();
            for (int j = 0; j < values.get(i).size(); j++) {
                yVals.add(new BarEntry(j, values.get(i).get(j)));
            }
            // names must hold a label for every series.
            BarDataSet set = new BarDataSet(yVals, names.get(i));
            set.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return AmountFormatter.formatAmount(value);
                }
            });
            set.setColor(colors.get(i));
            set.setValueTextColor(colors.get(i));
            set.setValueTextSize(10f);
            set.setHighlightEnabled(false);
            set.setAxisDependency(YAxis.AxisDependency.LEFT);
            barData.addDataSet(set);
        }
        int barNums = values.size();
        // Sizes bars so a group fills one x unit: with groupSpace 0.2, group width is 0.2 +
        // n·(barWidth + barSpace) = 0.2 + n·10·barSpace = 1.0. For n = 2, barSpace = 0.04 and
        // barWidth = 0.36. With n = 1 or 0 these values go unused.
        float barSpace = 0.8f / barNums / 10;
        float barWidth = 9 * barSpace;
        xAxis.setLabelCount(titles.size() - 1, false);

        if (barNums > 1) {
            xAxis.setCenterAxisLabels(true);
            barData.setBarWidth(barWidth);
            // Groups start at x = 0, so group j covers [j, j+1] and the centered labels fall at
            // its middle.
            barData.groupBars(0, 0.2f, barSpace);
        }
        else {
            xAxis.setCenterAxisLabels(false);
        }
        barChart.setData(barData);
        Matrix m = new Matrix();
        // Zooms x by titles/5, e.g. 10 titles give 2×, leaving about five categories in view and
        // the rest reachable by dragging.
        m.postScale(titles.size() / 5f, 1f);
        barChart.getViewPortHandler().refresh(m, barChart, false);
    }

    public class StringAxisFormatter implements IAxisValueFormatter {
        private List<String> labels;

        public StringAxisFormatter(List<String> labels) {
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Blank for positions outside the title range; others are truncated, so 2.7 shows
            // titles[2].
            if (value < 0 || value > labels.size() - 1) {
                return "";
            }
            return labels.get((int) value);
        }
    }
}
