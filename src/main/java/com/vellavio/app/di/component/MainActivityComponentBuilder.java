package com.vellavio.app.di.component;

import com.vellavio.app.di.module.ActivityModule;

public final class MainActivityComponentBuilder {
    ActivityModule activityModule;
    AppComponent appComponent;

    /**
     * Sets the component this one depends on.
     *
     * @param appComponent component that provides dependency instances
     */
    public MainActivityComponentBuilder setAppComponent(AppComponent appComponent) {
        this.appComponent = b.a.d_2.a(appComponent);
        return this;
    }

    /**
     * Sets the given module on the component being built.
     *
     * @param activityModule module that provides dependency instances
     */
    public MainActivityComponentBuilder setActivityModule(ActivityModule activityModule) {
        this.activityModule = b.a.d_2.a(activityModule);
        return this;
    }

    /**
     * Creates the a new instance of the given {@code
     * MainActivityInjector} type
     *
     * @throws IllegalStateException if an module or dependency is missing
     */
    public MainActivityInjector build() {
        if (activityModule == null) {
            throw new IllegalStateException(
                    ActivityModule.class.getCanonicalName() + " must be set");
        }
        if (appComponent == null) {
            throw new IllegalStateException(
                    AppComponent.class.getCanonicalName() + " must be set");
        }
        return new MainActivityComponentImpl(this);
    }

    MainActivityComponentBuilder() {
    }
}
