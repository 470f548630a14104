/*
 * Bridges page JavaScript to the hosting activity. MainActivity registers an instance under the
 * name apis, so page scripts call these annotated methods, which either forward to the activity or
 * post EventBus events. Every method that needs the activity does nothing when it is null, while
 * updateApp posts its event regardless.
 */
package com.vellavio.app.navigation;

import android.webkit.JavascriptInterface;

import com.b.a.d_2;
import com.vellavio.app.util.DeviceUtil;
import com.vellavio.event.ShareEvent;
import com.vellavio.event.TitleEvent;
import com.vellavio.event.UpdateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The JavaScript plugin for Android webview.
 */
public class JavaScriptPlugin {

  /**
   * Receives every forwarded page request; when it is null, the activity calls become no-ops.
   */
  private com.vellavio.app.view.activity.BaseActivity mActivity;

  public JavaScriptPlugin(com.vellavio.app.view.activity.BaseActivity activity) {
    mActivity = activity;
  }

  @JavascriptInterface
  public String queryAppVersion() {
    return DeviceUtil.getAppVersion();
  }

  @JavascriptInterface
  public void navigateTo(String url) {
    if (mActivity != null) {
      d_2.a("navigate to " + url, new Object[0]);
      // In MainActivity this reaches presenter.openUrl together with the activity's tab position.
      mActivity.onOverrideUrl(url);
    }
  }

  @JavascriptInterface
  public void reload() {
    if (mActivity != null) {
      mActivity.reloadPage();
    }
  }

  @JavascriptInterface
  public void checkAppToken() {
    // The page always receives an empty token from this method, delivered through the activity's
    // sendTokenToPage.
    String token = "";
    d_2.a("checkAppToken, url = " + token, new Object[0]);
    if (mActivity != null) {
      mActivity.sendTokenToPage(token);
    }
  }

  @JavascriptInterface
  public void callLogin() {
    if (mActivity != null) {
      // Takes the same override path as navigateTo, with a fixed relative login route.
      mActivity.onOverrideUrl("./#/login");
    }
  }

  @JavascriptInterface
  public void appLogout() {
    d_2.a("appLogout", new Object[0]);
    if (mActivity != null) {
      mActivity.logout();
    }
  }

  @JavascriptInterface
  public void updateApp() {
    // MainActivity's onUpdateEvent handles this on the main thread, but only while it is
    // registered between onStart and onStop.
    EventBus.getDefault().post(new UpdateEvent());
  }

  @JavascriptInterface
  public void storeAppToken(String token) {
    d_2.a("storeAppToken", new Object[0]);
    if (mActivity != null) {
      // MainActivity passes this token to the presenter's login-success handling.
      mActivity.onLoadProfile(token);
    }
  }

  @JavascriptInterface
  public void wxShare(String url, String title, String content, String imgurl) {
    if (mActivity != null) {
      // Share details go by event instead of a direct call, and MainActivity stores them in the
      // presenter on the main thread.
      EventBus.getDefault().post(new ShareEvent(url, title, content, imgurl));
    }
  }

  @JavascriptInterface
  public void finishPage() {
    if (mActivity != null) {
      mActivity.finish();
    }
  }

  @JavascriptInterface
  public void setTitle(String title, boolean hasRight, String rightType, boolean hideBottom) {
    if (mActivity != null) {
      // The activity gets the title settings as an event object and switches to the UI thread
      // itself.
      mActivity.updateTitle(new TitleEvent(title, hasRight, rightType, hideBottom));
    }
  }

}
