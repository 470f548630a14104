/*
 * Builds WebPresenter instances. Each createPresenter or get call constructs a new presenter with
 * a CacheLoader from appProvider. It then returns the result of b.a.b_2.a applied to
 * memberInjector and that presenter.
 */
package com.vellavio.app.web;

import com.vellavio.CacheLoader;

import javax.inject.Provider;

public final class WebPresenterFactory implements b.a.a_2 {
    private final b.a_2<WebPresenter> memberInjector;
    private final Provider<CacheLoader> appProvider;

    public WebPresenterFactory(b.a_2<WebPresenter> memberInjector, Provider<CacheLoader> appProvider) {
        // These null checks run only when Java assertions are enabled.
        assert memberInjector != null;
        this.memberInjector = memberInjector;
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    public static b.a.a_2<WebPresenter> create(b.a_2<WebPresenter> memberInjector, Provider<CacheLoader> appProvider) {
        return new WebPresenterFactory(memberInjector, appProvider);
    }

    public WebPresenter createPresenter() {
        return b.a.b_2.a(memberInjector, new WebPresenter(appProvider.get()));
    }

    @Override
    public Object get() {
        return createPresenter();

    }
}
