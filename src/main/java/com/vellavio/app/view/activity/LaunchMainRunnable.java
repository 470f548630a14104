/*
 * UI-thread task that opens the URL through MainActivity.openWebPage, using the WebActivity as the
 * starting context.
 */
package com.vellavio.app.view.activity;

class LaunchMainRunnable implements Runnable {
    final WebActivity activity;
    final String url;

    LaunchMainRunnable(WebActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        MainActivity.openWebPage(activity, url);
    }
}
