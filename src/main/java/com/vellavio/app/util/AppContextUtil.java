/*
 * Gives static access to the application-wide context held by SunApplication, plus a helper that
 * hands a view and text to Snackbar.a with indefinite duration.
 */
package com.vellavio.app.util;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.vellavio.app.SunApplication;

/**
 * The util for app context.
 */
public class AppContextUtil {

  public static Context getContext(){
    return SunApplication.getContext();
  }

  public static Snackbar makeSnackbar(View view, String text) {
    return Snackbar.a(view, text, Snackbar.LENGTH_INDEFINITE);
  }

}
