/*
 * Application-level injection contract: it injects BaseActivity and exposes the context, the
 * navigator and two schedulers that child component providers read.
 */
package com.vellavio.app.di.component;

import android.content.Context;

import com.vellavio.app.navigation.NavigationHelper;
import com.vellavio.app.view.activity.BaseActivity;

import rx.Scheduler;

public interface AppComponent {
    Context getContext();

    void inject(BaseActivity activity);

    NavigationHelper getNavigator();

    Scheduler getSubscribeScheduler();

    Scheduler getObserveScheduler();
}
