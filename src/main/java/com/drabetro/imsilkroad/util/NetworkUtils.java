/*
 * Queries ConnectivityManager about the active network: whether it is connected, and whether it is
 * Wi-Fi.
 */
package com.drabetro.imsilkroad.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具类
 */
public class NetworkUtils {
  public static boolean isNetworkConnected(Context context) {
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm != null) {
      NetworkInfo network = cm.getActiveNetworkInfo();
      // Needs both isConnected and an explicit CONNECTED state; a missing service or no active
      // network gives false.
      if (network != null
          && network.isConnected()
          && network.getState() == NetworkInfo.State.CONNECTED) {
        return true;
      }
    }
    return false;
  }

  public static boolean isWifiConnected(Context context) {
    if (context == null) {
      return false;
    }
    ConnectivityManager mConnectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (mConnectivityManager == null) {
      return false;
    }
    NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
    if (networkInfo == null) {
      return false;
    }
    // Checks only the type of the active network, not whether it is connected; unlike
    // isNetworkConnected, this method handles a null context.
    return mConnectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
  }
}
