/*
 * Debug logging to Logcat under the tag imsilkroad or a given tag; a null message logs as "null".
 */
package com.drabetro.imsilkroad.util.log;

import android.util.Log;

public final class LogUtil {

    public static void d(String message) {
        log("imsilkroad", message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
