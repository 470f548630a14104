package com.vellavio.app.di.module;

import android.content.Context;

import com.vellavio.app.SunApplication;
import com.vellavio.app.navigation.NavigationHelper;

public class AppModule {

    private final SunApplication context;

    public AppModule(SunApplication context) {
        this.context = context;
    }

    /**
     * The application itself serves as the Context.
     */
    Context provideContext() {
        return context;
    }

    /**
     * This returns a new NavigationHelper on every call, so no instance is shared.
     */
    NavigationHelper provideNavigator() {
        return new NavigationHelper();
    }

    f.k provideCache() {
        return f.g.j.a();
    }

    f.k provideNavigatorKey() {
        return f.a.b.a_2.a();
    }
}
