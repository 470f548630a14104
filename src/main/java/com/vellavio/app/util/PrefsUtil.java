/*
 * Wraps the app's SharedPreferences file, which is named after the package, with synchronized
 * string get and put, and holds a tab list shared across screens.
 */
package com.vellavio.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.vellavio.entities.Tab;

import java.util.List;

/**
 * The util for SharedPreferences.
 */
public class PrefsUtil {
 /**
  * MainActivity indexes into this list directly, so it must be set with enough entries before tabs
  * are selected or reset.
  */
 public static List<Tab> tabs;

 public static SharedPreferences getPreferences(Context context) {
  return context.getSharedPreferences(context.getApplicationContext()
    .getPackageName(), Context.MODE_APPEND);
 }
 public static synchronized String getString(Context context, String key) {
  // A missing key reads as the empty string.
  return getPreferences(context).getString(key, "");
 }

 public static synchronized void putString(Context context, String key,
   String value) {
  SharedPreferences.Editor editor = getPreferences(context).edit();
  editor.putString(key, value);
  // commit writes synchronously, so the value is stored before putString returns.
  editor.commit();
 }
}
