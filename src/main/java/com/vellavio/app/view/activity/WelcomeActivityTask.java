/*
 * Runnable that calls goToNextScreen on the welcome activity it was built with.
 */
package com.vellavio.app.view.activity;

class WelcomeActivityTask implements Runnable {
    final WelcomeActivity activity;

    WelcomeActivityTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goToNextScreen();
    }
}
