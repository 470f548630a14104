package com.vellavio.app.view.activity;

import com.vellavio.app.navigation.NavigationHelper;
import com.vellavio.app.web.WebPresenter;

public final class MainActivityMembersInjector implements b.a_2<MainActivity> {
    private final c.a.a_2<NavigationHelper> navigationProvider;

    private final c.a.a_2<WebPresenter> sessionProvider;

    public MainActivityMembersInjector(c.a.a_2<NavigationHelper> navigationProvider,
                                       c.a.a_2<WebPresenter> sessionProvider) {
        assert (navigationProvider != null);
        this.navigationProvider = navigationProvider;
        assert (sessionProvider != null);
        this.sessionProvider = sessionProvider;
    }

    public static b.a_2<MainActivity> create(c.a.a_2<NavigationHelper> navigationProvider,
                                             c.a.a_2<WebPresenter> sessionProvider) {
        return new MainActivityMembersInjector(navigationProvider, sessionProvider);
    }

    @Override
    public void a(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.navigation = this.navigationProvider.b();
        instance.presenter = this.sessionProvider.b();
    }

}
