package com.vellavio.app.web;

import com.vellavio.app.image.UriBitmapLoader;

public final class UrlPresenterInjector implements b.a_2<UrlPresenter> {
    private final c.a.a_2<UriBitmapLoader> loaderProvider;

    public UrlPresenterInjector(c.a.a_2<UriBitmapLoader> loaderProvider) {
        assert loaderProvider != null;
        this.loaderProvider = loaderProvider;
    }

    public static b.a_2<UrlPresenter> create(c.a.a_2<UriBitmapLoader> loaderProvider) {
        return new UrlPresenterInjector(loaderProvider);
    }

    /**
     * A null instance fails with a NullPointerException; otherwise only loader is set, which
     * setToTimeline needs.
     */
    @Override
    public void a(UrlPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.loader = loaderProvider.b();

    }
}
