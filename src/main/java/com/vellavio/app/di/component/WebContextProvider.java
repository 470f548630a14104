/*
 * Adapter that gives the web activity graph the parent AppComponent's context. Every get() asks
 * the parent again and passes the result to b.a.d_2.a with a message about null returns.
 */
package com.vellavio.app.di.component;

import android.content.Context;

class WebContextProvider implements b.a.a_2 {
    final WebActivityComponentImpl component;
    final WebActivityComponentBuilder builder;
    private final AppComponent appComponent;

    WebContextProvider(WebActivityComponentImpl component, WebActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        this.appComponent = builder.appComponent;
    }

    public Context get() {
        return b.a.d_2.a(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
}
