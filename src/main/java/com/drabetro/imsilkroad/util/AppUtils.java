/*
 * Version and install checks through the PackageManager, with the version lookup using the
 * application instance from BaseApplication.
 */
package com.drabetro.imsilkroad.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.drabetro.imsilkroad.base.BaseApplication;

public final class AppUtils {

    /**
     * Never returns null: a null versionName and a missing package both give an empty string.
     */
    public static String getVersionName() {
        Context context = BaseApplication.getInstance();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Same value as getVersionName, as is getAppVersions below.
     */
    public static String getAppVersion() {
        return getVersionName();
    }

    public static String getAppVersions() {
        return getVersionName();
    }

    /**
     * Installed means getPackageInfo succeeds for that name; its NameNotFoundException is the only
     * "not installed" signal.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
