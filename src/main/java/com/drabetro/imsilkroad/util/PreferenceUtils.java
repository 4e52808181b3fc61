/*
 * Keeps one static SharedPreferences file, named by the app_name string resource. initPreferences
 * or clearAll must run before any other method, since only they assign the field.
 */
package com.drabetro.imsilkroad.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.R;

import java.util.Map;

/** SharedPreferences相关工具类 */
public class PreferenceUtils {
  private static SharedPreferences preferences;

  public static void initPreferences(Context context) {
    preferences =
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
  }

  public static void setLoggedIn(boolean isLogin) {
    preferences.edit().putBoolean("isLogin", isLogin).commit();
  }

  public static boolean isLoggedIn() {
    return preferences.getBoolean("isLogin", false);
  }

  /**
   * Reopens the same file, so it also works before initPreferences, then removes every key.
   */
  public static void clearAll(Context context) {
    preferences =
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    preferences.edit().clear().commit();
  }

  /**
   * Missing keys get per-key defaults: "0" for sid, "#4585F5" for theme_color, "1" for
   * isflowalert, and the empty string for everything else.
   */
  public static String getString(String key) {
    if (key.equals("sid")) {
      return preferences.getString(key, "0");
    } else if (key.equals("theme_color")) {
      return preferences.getString(key, "#4585F5");
    } else if (key.equals("isflowalert")) {
      return preferences.getString(key, "1");
    } else {
      return preferences.getString(key, "");
    }
  }

  /**
   * Writes and commits each entry separately; the result reflects only the last commit, and an
   * empty map returns false.
   */
  public static boolean putAllCommit(Map<String, String> map) {
    boolean flag = false;
    for (String key : map.keySet()) {
      String value = map.get(key);
      flag = preferences.edit().putString(key, value).commit();
    }
    return flag;
  }

  public static void putString2(String key, String value) {
    preferences.edit().putString(key, value).commit();
  }

  public static void putAll(Map<String, String> map) {
    putAllCommit(map);
  }
}
