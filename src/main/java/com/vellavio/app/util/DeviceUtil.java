/*
 * Reads device facts: the default display's width in pixels through the window service, and this
 * app's version name through the application context.
 */
package com.vellavio.app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.WindowManager;

/**
 * The util for device info.
 */
public class DeviceUtil {

  public static int getScreenWidth(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    int width = wm.getDefaultDisplay().getWidth();
    return width;
  }

  public static String getAppVersion() {
    String version = "";
    try {
      // Looks up this app's own package with no extra flags. If the package is not found, the
      // stack trace is printed and the empty string is returned.
      PackageInfo packageInfo = AppContextUtil.getContext().getPackageManager().getPackageInfo(AppContextUtil.getContext().getPackageName(), 0);
      version = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return version;
  }

}
