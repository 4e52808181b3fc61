/*
 * Color and size helpers: alpha replacement, dp and px conversion by display density, and screen
 * width; each alias method returns its base method's result unchanged.
 */
package com.drabetro.imsilkroad.util;

import android.content.Context;
import android.graphics.Color;

public final class ColorUtils {

    // The color with its alpha set to fraction (0..1) of full.
    public static int changeAlpha(int color, float fraction) {
        // fraction is clamped to 0..1 and rounded: 0.5 gives alpha 128, and 2 gives 255.
        int alpha = Math.round(Math.max(0f, Math.min(1f, fraction)) * 255);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int getColorWithAlpha(int color, float fraction) {
        return changeAlpha(color, fraction);
    }

    public static int withAlpha(int color, float fraction) {
        return changeAlpha(color, fraction);
    }

    /**
     * Returns changeAlpha's result; no second color is involved.
     */
    public static int blend(int color, float fraction) {
        return changeAlpha(color, fraction);
    }

    public static int dp2px(Context context, float dp) {
        // Rounded to nearest: 10 dp at density 2.75 is 27.5 and gives 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidthDp(Context context) {
        // Example: 1080 px at density 3 gives 360.
        return px2dp(context, getScreenWidth(context));
    }
}
