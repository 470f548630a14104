/*
 * Contract for a component whose only job is to inject a WelcomeActivity.
 */
package com.vellavio.app.di.component;

import com.vellavio.app.view.activity.WelcomeActivity;

public interface WelcomeActivityComponent {
    void inject(WelcomeActivity welcomeActivity);
}
