/*
 * Adapter that lends the parent AppComponent's context to the main activity graph. Each get() asks
 * the parent again and passes the result to b.a.d_2.a with a message about null returns.
 */
package com.vellavio.app.di.component;

import android.content.Context;

class MainContextProvider implements b.a.a_2 {
    final MainActivityComponentImpl component;
    final MainActivityComponentBuilder builder;
    private final AppComponent appComponent;

    MainContextProvider(MainActivityComponentImpl component, MainActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        this.appComponent = builder.appComponent;
    }

    public Context get() {
        return b.a.d_2.a(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
}
