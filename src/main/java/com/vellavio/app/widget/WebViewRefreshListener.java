/*
 * When its callback fires, reloads the WebView held by the given refresh view.
 */
package com.vellavio.app.widget;

import android.webkit.WebView;

final class WebViewRefreshListener implements com.a.a.a.j<WebView> {
    @Override
    public void a(com.a.a.a.c_2<WebView> refreshView) {
        refreshView.getRefreshableView().reload();
    }
}
