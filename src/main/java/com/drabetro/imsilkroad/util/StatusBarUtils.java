/*
 * Status bar helpers: the bar height, read from the platform's status_bar_height dimension, and
 * one routine that sets the bar color and system UI flags. The other two setters call that routine
 * with their own arguments.
 */
package com.drabetro.imsilkroad.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, and the height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    // Bar color; fullScreen lays the content under the bar; darkText for light bars.
    public static void setStatusBarStyle(Activity activity, int color, boolean fullScreen, boolean darkText) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Flags are rebuilt from scratch, so any system UI flags set earlier on the decor view are
        // cleared.
        int flags = View.SYSTEM_UI_FLAG_VISIBLE;
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (darkText) {
            // LIGHT_STATUS_BAR (API 23 and up) turns the bar's icons dark.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void setStatusBarColor(Activity activity, int color, boolean fullScreen, boolean darkText) {
        setStatusBarStyle(activity, color, fullScreen, darkText);
    }

    public static void setStatusBarLight(Activity activity, int color, boolean darkText) {
        setStatusBarStyle(activity, color, false, darkText);
    }
}
