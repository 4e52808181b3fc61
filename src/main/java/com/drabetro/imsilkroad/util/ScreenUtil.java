/*
 * Screen helpers: the status bar height, delegated to StatusBarUtils, and a stroked, filled
 * background drawable with per-corner radii for any view.
 */
package com.drabetro.imsilkroad.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

public final class ScreenUtil {

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    // Background of the view: a rectangle filled and stroked with the given colors, corners in dp.
    public static void setViewStyle(Activity activity, View view, int strokeWidthDp, int strokeColorRes, int fillColorRes,
                                    int topLeftDp, int topRightDp, int bottomRightDp, int bottomLeftDp, int shape) {
        // Corner radii and stroke width arrive in dp and are converted to pixels with
        // ColorUtils.dp2px.
        float tl = ColorUtils.dp2px(activity, topLeftDp), tr = ColorUtils.dp2px(activity, topRightDp);
        float br = ColorUtils.dp2px(activity, bottomRightDp), bl = ColorUtils.dp2px(activity, bottomLeftDp);
        GradientDrawable drawable = new GradientDrawable();
        // shape is a GradientDrawable shape constant such as RECTANGLE; corner radii only apply to
        // rectangles.
        drawable.setShape(shape);
        drawable.setColor(ContextCompat.getColor(activity, fillColorRes));
        drawable.setStroke(ColorUtils.dp2px(activity, strokeWidthDp), ContextCompat.getColor(activity, strokeColorRes));
        // GradientDrawable takes an x,y radius pair per corner, clockwise from top-left, so each
        // radius appears twice; for example 8, 8, 0, 0 dp rounds only the top.
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        view.setBackground(drawable);
    }
}
