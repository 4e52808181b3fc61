// Stand-in for the JPush Android SDK (cn.jpush.android.api): the result of a tag/alias/mobile operation.
package cn.jpush.android.api;

public class JPushMessage {
}
