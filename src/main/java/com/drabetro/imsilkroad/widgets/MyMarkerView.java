/*
 * Marker text for a highlighted chart point: the x label from a StringAxisFormatter, then one line
 * per series. values, names and units are parallel lists indexed by series, and each inner values
 * list is indexed by x position, so chart x values must be whole indices.
 */
package com.drabetro.imsilkroad.widgets;

import android.content.Context;
import android.widget.TextView;

import com.drabetro.imsilkroad.R;
import com.drabetro.imsilkroad.chart.LineChartHelper;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

// Line chart marker: the x label, then each series' value at that x with its unit.
public class MyMarkerView extends MarkerView {
    private final LineChartHelper.StringAxisFormatter xFormatter;
    private final List<List<Float>> values;
    private final List<String> names;
    private final List<String> units;
    private final TextView txtContent;

    public MyMarkerView(Context context, LineChartHelper.StringAxisFormatter xFormatter, List<List<Float>> values,
                        List<String> names, List<String> units) {
        super(context, R.layout.chart_marker_view);
        this.xFormatter = xFormatter;
        this.values = values;
        this.names = names;
        this.units = units;
        txtContent = findViewById(R.id.txt_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // x is truncated to an int and used as the index into every series' values.
        int x = (int) e.getX();
        StringBuilder sb = new StringBuilder(xFormatter.getFormattedValue(x, null));
        for (int i = 0; i < values.size(); i++) {
            // A series with no value at this x is left out rather than throwing.
            if (x < values.get(i).size()) {
                // names needs an entry for each series, and a missing unit adds nothing. For x=2
                // on a series "Price" with values [1.0, 2.0, 3.5] and unit %, this appends
                // "Price：3.5%".
                sb.append('\n').append(names.get(i)).append("：").append(values.get(i).get(x))
                        .append(i < units.size() ? units.get(i) : "");
            }
        }
        txtContent.setText(sb);
        // The base call runs after the text is set, so the marker is measured with the new
        // content.
        super.refreshContent(e, highlight);
    }
}
