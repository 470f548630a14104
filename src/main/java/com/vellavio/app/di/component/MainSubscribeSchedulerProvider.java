/*
 * Adapter that lends the parent AppComponent's subscribe scheduler to the main activity graph. It
 * asks the parent again on every get() and passes the result to b.a.d_2.a with a message about
 * null returns.
 */
package com.vellavio.app.di.component;

import rx.Scheduler;

class MainSubscribeSchedulerProvider implements b.a.a_2 {
    final MainActivityComponentImpl component;
    final MainActivityComponentBuilder builder;
    private final AppComponent appComponent;

    MainSubscribeSchedulerProvider(MainActivityComponentImpl component, MainActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        this.appComponent = builder.appComponent;
    }

    public Scheduler get() {
        return b.a.d_2.a(
                appComponent.getSubscribeScheduler(),
                "Cannot return null from a non-@Nullable component method");
    }
}
