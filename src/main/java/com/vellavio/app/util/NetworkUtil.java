/*
 * Classifies connectivity through ConnectivityManager. getNetworkType checks Wi-Fi before mobile
 * and returns a code, while isNetworkConnected only asks whether the active network is connected.
 */
package com.vellavio.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The util class for getting network status.
 */
public class NetworkUtil {

  /**
   * Get current network state.
   * @return 0 : no network connected; 1 : WIFI connected; 2 : Mobile network connected.
   */
  public  static int getNetworkType(Context context) {
    ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo.State state_wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
    // Wi-Fi takes priority: if it is connected or connecting, the method returns 1 even when
    // mobile data is also up.
    if(state_wifi==NetworkInfo.State.CONNECTED||state_wifi==NetworkInfo.State.CONNECTING){
      return 1;
    }

    NetworkInfo info_mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    // A device with no mobile network info gives a null state, which matches neither comparison,
    // so the result falls through to 0.
    NetworkInfo.State state_mobile = info_mobile == null ? null : info_mobile.getState();
    if(state_mobile == NetworkInfo.State.CONNECTED||state_mobile== NetworkInfo.State.CONNECTING){
      return 2;
    }
    return 0;
  }


  public static boolean isNetworkConnected(Context context) {
    ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
    // When there is no active network, the result is disconnected.
    return (networkInfo != null && networkInfo.isConnected());
  }
}
