// Stand-in for the JPush Android SDK (cn.jpush.android.api): a notification the host hands to the receiver.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
