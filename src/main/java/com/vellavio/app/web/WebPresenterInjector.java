/*
 * Sets WebPresenter.bitmapLoader from loaderProvider, giving each presenter passed to a the
 * FrescoBitmapLoader that setToTimeline later uses.
 */
package com.vellavio.app.web;

import com.vellavio.app.image.FrescoBitmapLoader;

import javax.inject.Provider;

public final class WebPresenterInjector implements b.a_2<WebPresenter> {
    private final Provider<FrescoBitmapLoader> loaderProvider;

    public WebPresenterInjector(Provider<FrescoBitmapLoader> loaderProvider) {
        // Checked only when Java assertions are enabled.
        assert loaderProvider != null;
        this.loaderProvider = loaderProvider;
    }

    public static b.a_2<WebPresenter> create(Provider<FrescoBitmapLoader> loaderProvider) {
        return new WebPresenterInjector(loaderProvider);
    }

    @Override
    public void a(WebPresenter instance) {
        // A null instance fails with NullPointerException before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.bitmapLoader = loaderProvider.get();

    }
}
