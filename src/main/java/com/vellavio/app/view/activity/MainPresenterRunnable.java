/*
 * UI-thread task that asks MainActivity's injected navigation helper to open the URL; navigation
 * must already be injected.
 */
package com.vellavio.app.view.activity;

class MainPresenterRunnable implements Runnable {
    final MainActivity activity;
    final String url;

    MainPresenterRunnable(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        activity.navigation.openWebPage(activity, url);
    }
}
