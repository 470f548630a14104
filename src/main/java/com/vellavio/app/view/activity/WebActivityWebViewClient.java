/*
 * WebView client for WebActivity. It hands every navigation to activity.onOverrideUrl and returns
 * true, so the WebView never loads a link by itself. It also parses the URL to read its host.
 */
package com.vellavio.app.view.activity;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebActivityWebViewClient extends WebViewClient {
    final WebActivity activity;

    WebActivityWebViewClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        com.b.a.d_2.a("should override url loading " + url + ", host = " + uri.getHost(), new Object[0]);
        activity.onOverrideUrl(url);

        return true;
    }
}
