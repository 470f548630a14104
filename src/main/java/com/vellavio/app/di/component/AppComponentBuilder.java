package com.vellavio.app.di.component;

import com.vellavio.app.di.module.AppModule;

public final class AppComponentBuilder {
    AppModule appModule;

    /**
     * Sets the given module on the component being built.
     *
     * @param appModule module that provides dependency instances
     */
    public AppComponentBuilder setAppModule(AppModule appModule) {
        this.appModule = b.a.d_2.a(appModule);
        return this;
    }

    /**
     * Creates the a new instance of the given {@code
     * AppComponent} type
     *
     * @throws IllegalStateException if an module or dependency is missing
     */
    public AppComponent build() {
        if (appModule == null) {
            throw new IllegalStateException(
                    AppModule.class.getCanonicalName() + " must be set");
        }
        return new AppComponentImpl(this);
    }

    AppComponentBuilder() {
    }
}
