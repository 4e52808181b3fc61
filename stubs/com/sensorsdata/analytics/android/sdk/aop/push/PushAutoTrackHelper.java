// Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics.android.sdk.aop.push): records nothing.
package com.sensorsdata.analytics.android.sdk.aop.push;

public class PushAutoTrackHelper {
    public static void trackJPushAppOpenNotification(String extras, String title, String content, String appPushChannel) {
    }
}
