package com.drabetro.imsilkroad.util;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public final class DeviceIdUtils {

    // A stable id from ANDROID_ID (a name-based UUID, so it is not the raw id).
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = android.os.Build.SERIAL + android.os.Build.MODEL;
        }
        return UUID.nameUUIDFromBytes(androidId.getBytes()).toString().replace("-", "");
    }

    public static int getScreenWidth(Context context) {
        return ColorUtils.getScreenWidth(context);
    }
}
