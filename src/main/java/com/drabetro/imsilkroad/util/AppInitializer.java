/*
 * Static lookups of device and OS details from android.os.Build; getDeviceVersion joins
 * manufacturer and device name with a space, and getSystemName is the fixed text "Android".
 */
package com.drabetro.imsilkroad.util;

import android.os.Build;

public final class AppInitializer {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceVersion() {
        return Build.MANUFACTURER + " " + Build.DEVICE;
    }

    public static String getSystemName() {
        return "Android";
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
