/*
 * Dependency-injection helper for MainActivity. It holds one provider for the navigation helper
 * and one for the WebPresenter. Each call to a writes a value from each provider into the
 * activity's package-private navigation and presenter fields.
 */
package com.vellavio.app.view.activity;

import com.vellavio.app.navigation.NavigationHelper;
import com.vellavio.app.web.WebPresenter;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements b.a_2<MainActivity> {
    private final Provider<NavigationHelper> navigationProvider;

    /**
     * Despite its name, this provider yields the WebPresenter that is written to the presenter
     * field.
     */
    private final Provider<WebPresenter> sessionProvider;

    public MainActivityMembersInjector(Provider<NavigationHelper> navigationProvider,
                                       Provider<WebPresenter> sessionProvider) {
        assert (navigationProvider != null);
        this.navigationProvider = navigationProvider;
        assert (sessionProvider != null);
        this.sessionProvider = sessionProvider;
    }

    public static b.a_2<MainActivity> create(Provider<NavigationHelper> navigationProvider,
                                             Provider<WebPresenter> sessionProvider) {
        return new MainActivityMembersInjector(navigationProvider, sessionProvider);
    }

    @Override
    public void a(MainActivity instance) {
        // A null target is rejected before either field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.navigation = this.navigationProvider.get();
        instance.presenter = this.sessionProvider.get();
    }

}
