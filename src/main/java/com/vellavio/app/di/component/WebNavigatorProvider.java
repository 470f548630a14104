/*
 * Adapter that gives the web activity graph the parent AppComponent's navigator. It asks the
 * parent again on each get() and hands the result to b.a.d_2.a with a message about null returns.
 */
package com.vellavio.app.di.component;

import com.vellavio.app.navigation.NavigationHelper;

class WebNavigatorProvider implements b.a.a_2 {
    final WebActivityComponentImpl component;
    final WebActivityComponentBuilder builder;
    private final AppComponent appComponent;

    WebNavigatorProvider(WebActivityComponentImpl component, WebActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        this.appComponent = builder.appComponent;
    }

    public NavigationHelper get() {
        return b.a.d_2.a(
                appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }
}
