/*
 * Declares one operation, inject, which receives a MainActivity to fill.
 */
package com.vellavio.app.di.component;

import com.vellavio.app.view.activity.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
