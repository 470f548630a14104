/*
 * Contract for a component whose only job is to inject a WebActivity.
 */
package com.vellavio.app.di.component;

import com.vellavio.app.view.activity.WebActivity;

public interface WebActivityComponent {
    void inject(WebActivity webActivity);
}
