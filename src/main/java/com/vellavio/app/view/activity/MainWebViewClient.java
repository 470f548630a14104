/*
 * WebView client for MainActivity. It returns true for every navigation, so the WebView never
 * follows a link itself, and passes the URL to activity.onOverrideUrl.
 */
package com.vellavio.app.view.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MainWebViewClient extends WebViewClient {
    final MainActivity activity;

    MainWebViewClient(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        com.b.a.d_2.a("should override url loading " + url, new Object[0]);
        activity.onOverrideUrl(url);
        return true;
    }
}
