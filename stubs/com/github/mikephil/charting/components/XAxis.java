// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the x axis and its position.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private XAxisPosition mPosition = XAxisPosition.TOP;

    public enum XAxisPosition { TOP, BOTTOM }

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }
}
