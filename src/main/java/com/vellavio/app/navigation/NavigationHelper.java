/*
 * Opens a page through WebActivity's static opener and does nothing when the context is null.
 */
package com.vellavio.app.navigation;

import android.content.Context;

import com.vellavio.app.view.activity.WebActivity;

/**
 * The class for navigating between activities.
 */
public class NavigationHelper {

  public void openWebPage(Context context, String url) {
    if (context != null) {
      WebActivity.openWebPage(context, url);
    }
  }
}
