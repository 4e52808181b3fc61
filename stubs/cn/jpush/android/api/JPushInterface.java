// Stand-in for the JPush Android SDK (cn.jpush.android.api): no push service, so no registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        // Always empty here, unlike JPush, which returns the id the push service assigned.
        return "";
    }
}
