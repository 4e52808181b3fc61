// Stand-in for XSelector (com.android.xselector, ShadowHelper under its obfuscated name): builds a background with a shadow and sets it on a view.
package com.android.xselector.b;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

public class a_2 {
    private int shape, bgColor = 0xFFFFFFFF, shadowColor = 0x1A000000, shadowRadius, offsetY;

    // setShape: 1 = round corners
    public a_2 g(int shape) {
        this.shape = shape;
        return this;
    }

    // setBgColor
    public a_2 c(int color) {
        bgColor = color;
        return this;
    }

    // setShadowColor
    public a_2 e(int color) {
        shadowColor = color;
        return this;
    }

    // setShadowRadius (dp)
    public a_2 f(int radius) {
        shadowRadius = radius;
        return this;
    }

    // setOffsetY (dp)
    public a_2 d(int offset) {
        offsetY = offset;
        return this;
    }

    // into: the background drawn over a shadow layer that shows around it, shifted down by the offset.
    public void b(View view) {
        float dp = view.getResources().getDisplayMetrics().density;
        int r = Math.round(shadowRadius * dp);
        int dy = Math.round(offsetY * dp);
        GradientDrawable shadow = new GradientDrawable();
        shadow.setColor(shadowColor);
        GradientDrawable background = new GradientDrawable();
        background.setColor(bgColor);
        if (shape == 1) {
            shadow.setCornerRadius(2 * r);
            background.setCornerRadius(r);
        }
        LayerDrawable layers = new LayerDrawable(new Drawable[]{shadow, background});
        layers.setLayerInset(1, r, Math.max(0, r - dy), r, r + dy);
        view.setBackground(layers);
    }
}
