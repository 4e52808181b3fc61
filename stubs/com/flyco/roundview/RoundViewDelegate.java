// Stand-in for FlycoRoundView (com.flyco.roundview): sets a round view's background and stroke colours; f()/j() are setBackgroundColor()/setStrokeColor().
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {
    private final View view;
    private final GradientDrawable background = new GradientDrawable();

    RoundViewDelegate(View view) {
        this.view = view;
        // The corner radius is fixed at 4dp here, while the library reads it from the view's XML
        // attributes.
        background.setCornerRadius(4 * view.getResources().getDisplayMetrics().density);
    }

    public void setBackgroundColor(int color) {
        background.setColor(color);
        view.setBackground(background);
    }

    public void f(int color) {
        setBackgroundColor(color);
    }

    public void setStrokeColor(int color) {
        background.setStroke(Math.round(view.getResources().getDisplayMetrics().density), color);
        view.setBackground(background);
    }

    public void j(int color) {
        setStrokeColor(color);
    }
}
