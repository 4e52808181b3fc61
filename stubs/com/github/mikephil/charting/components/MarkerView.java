// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the marker shown over a highlighted value, a layout inflated into a RelativeLayout.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Called with the highlighted entry before the marker is shown. */
    public void refreshContent(Entry e, Highlight highlight) {
    }
}
