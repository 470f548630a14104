/*
 * Sets UrlPresenter.loader from loaderProvider, giving each presenter passed to a the
 * UriBitmapLoader that setToTimeline later uses.
 */
package com.vellavio.app.web;

import com.vellavio.app.image.UriBitmapLoader;

import javax.inject.Provider;

public final class UrlPresenterInjector implements b.a_2<UrlPresenter> {
    private final Provider<UriBitmapLoader> loaderProvider;

    public UrlPresenterInjector(Provider<UriBitmapLoader> loaderProvider) {
        // Checked only when Java assertions are enabled.
        assert loaderProvider != null;
        this.loaderProvider = loaderProvider;
    }

    public static b.a_2<UrlPresenter> create(Provider<UriBitmapLoader> loaderProvider) {
        return new UrlPresenterInjector(loaderProvider);
    }

    @Override
    public void a(UrlPresenter instance) {
        // A null instance fails with NullPointerException before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.loader = loaderProvider.get();

    }
}
