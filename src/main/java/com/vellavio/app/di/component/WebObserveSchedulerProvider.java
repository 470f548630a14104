/*
 * Adapter that gives the web activity graph the parent AppComponent's observe scheduler. It asks
 * the parent again on each get() and hands the result to b.a.d_2.a with a message about null
 * returns.
 */
package com.vellavio.app.di.component;

import rx.Scheduler;

class WebObserveSchedulerProvider implements b.a.a_2 {
    final WebActivityComponentImpl component;
    final WebActivityComponentBuilder builder;
    private final AppComponent appComponent;

    WebObserveSchedulerProvider(WebActivityComponentImpl component, WebActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        this.appComponent = builder.appComponent;
    }

    public Scheduler get() {
        return b.a.d_2.a(
                appComponent.getObserveScheduler(),
                "Cannot return null from a non-@Nullable component method");
    }
}
