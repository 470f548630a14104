/*
 * UI-thread task, posted by showUrl, that opens a URL from WebActivity through the injected
 * navigation helper.
 */
package com.vellavio.app.view.activity;

class WebPresenterRunnable implements Runnable {
    final WebActivity activity;
    final String url;

    WebPresenterRunnable(WebActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        activity.navigation.openWebPage(activity, url);
    }
}
