/*
 * Supplies app-wide objects: the SunApplication as a Context, a NavigationHelper, RxJava's IO
 * scheduler and the Android main-thread scheduler.
 */
package com.vellavio.app.di.module;

import android.content.Context;

import com.vellavio.app.SunApplication;
import com.vellavio.app.navigation.NavigationHelper;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppModule {

    private final SunApplication context;

    public AppModule(SunApplication context) {
        this.context = context;
    }

    Context provideContext() {
        return context;
    }

    NavigationHelper provideNavigator() {
        // This makes a new instance on every call, so any sharing has to come from the caller.
        return new NavigationHelper();
    }

    Scheduler provideCache() {
        return Schedulers.io();
    }

    Scheduler provideNavigatorKey() {
        return AndroidSchedulers.mainThread();
    }
}
