package com.vellavio.app.di.component;

import com.vellavio.app.di.module.ActivityModule;
import com.vellavio.app.di.module.RepositoryModule;

public final class WebActivityComponentBuilder {
    ActivityModule appModule;
    RepositoryModule webModule;
    AppComponent appComponent;

    /**
     * Sets the component this one depends on.
     *
     * @param appComponent component that provides dependency instances
     */
    public WebActivityComponentBuilder setAppComponent(AppComponent appComponent) {
        this.appComponent = b.a.d_2.a(appComponent);
        return this;
    }

    /**
     * Sets the given module on the component being built.
     *
     * @param appModule module that provides dependency instances
     */
    public WebActivityComponentBuilder setAppModule(ActivityModule appModule) {
        this.appModule = b.a.d_2.a(appModule);
        return this;
    }

    /**
     * Creates the a new instance of the given {@code
     * WebActivityComponent} type
     *
     * @throws IllegalStateException if an module or dependency is missing
     */
    public WebActivityComponent build() {
        if (appModule == null) {
            throw new IllegalStateException(
                    ActivityModule.class.getCanonicalName() + " must be set");
        }
        if (webModule == null) {
            this.webModule = new RepositoryModule();
        }
        if (appComponent == null) {
            throw new IllegalStateException(
                    AppComponent.class.getCanonicalName() + " must be set");
        }
        return new WebActivityComponentImpl(this);
    }

    WebActivityComponentBuilder() {
    }
}
