/*
 * UI-thread task that loads a URL into MainActivity's WebView, and does nothing if that view has
 * not been created yet.
 */
package com.vellavio.app.view.activity;

class LoadUrlRunnable implements Runnable {
    final MainActivity activity;
    final String url;

    LoadUrlRunnable(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {

        if (activity.webView != null)
            activity.webView.loadUrl(url);

    }
}
