/*
 * Provider that assembles a DiskLoader: each get() pulls a fresh KeyedSource and both schedulers
 * from the injected providers, builds a new loader, and returns the result of b.a.b_2.a for the
 * stored members injector and that loader.
 */
package com.vellavio;

import com.vellavio.repository.KeyedSource;

import rx.Scheduler;

import javax.inject.Provider;

public final class DiskLoaderFactory implements b.a.a_2 {

    private final b.a_2<DiskLoader> loaderInjector;
    private final Provider<KeyedSource> sourceProvider;
    private final Provider<Scheduler> subscribeSchedulerProvider;
    private final Provider<Scheduler> observeSchedulerProvider;

    public DiskLoaderFactory(b.a_2<DiskLoader> loaderInjector,
                             Provider<KeyedSource> sourceProvider,
                             Provider<Scheduler> subscribeSchedulerProvider,
                             Provider<Scheduler> observeSchedulerProvider) {
        // Asserted only when the JVM runs with assertions enabled; otherwise a null provider
        // surfaces as a NullPointerException in get().
        assert loaderInjector != null;
        this.loaderInjector = loaderInjector;

        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;

        assert subscribeSchedulerProvider != null;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;

        assert observeSchedulerProvider != null;
        this.observeSchedulerProvider = observeSchedulerProvider;
    }

    /**
     * Static factory method that only forwards its arguments to the constructor.
     */
    public static b.a.a_2<DiskLoader> create(b.a_2<DiskLoader> loaderInjector,
            Provider<KeyedSource> sourceProvider,
            Provider<Scheduler> subscribeSchedulerProvider,
            Provider<Scheduler> observeSchedulerProvider) {
        return new DiskLoaderFactory(loaderInjector, sourceProvider, subscribeSchedulerProvider,
                observeSchedulerProvider);
    }

    /**
     * Builds a new DiskLoader on every call; nothing here caches it.
     */
    public DiskLoader get() {
        return b.a.b_2
                .a(loaderInjector, new DiskLoader(sourceProvider.get(),
                        subscribeSchedulerProvider.get(), observeSchedulerProvider.get()));
    }
}
