/*
 * Provider that assembles a CacheLoader from four injected providers. Each get() pulls a fresh
 * source and both schedulers, constructs a new loader, and returns whatever b.a.b_2.a yields for
 * the stored members injector and that loader. create is the static entry other components use to
 * obtain this factory typed as b.a.a_2.
 */
package com.vellavio;

import com.vellavio.repository.LookupSource;

import rx.Scheduler;

import javax.inject.Provider;

public final class CacheLoaderFactory implements b.a.a_2 {

    private final b.a_2<CacheLoader> loaderInjector;
    private final Provider<LookupSource> sourceProvider;
    private final Provider<Scheduler> subscribeSchedulerProvider;
    private final Provider<Scheduler> observeSchedulerProvider;

    public CacheLoaderFactory(b.a_2<CacheLoader> loaderInjector,
                              Provider<LookupSource> sourceProvider,
                              Provider<Scheduler> subscribeSchedulerProvider,
                              Provider<Scheduler> observeSchedulerProvider) {
        // These null checks run only when assertions are enabled; otherwise a null provider fails
        // later, inside get().
        assert loaderInjector != null;
        this.loaderInjector = loaderInjector;

        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;

        assert subscribeSchedulerProvider != null;
        this.subscribeSchedulerProvider = subscribeSchedulerProvider;

        assert observeSchedulerProvider != null;
        this.observeSchedulerProvider = observeSchedulerProvider;
    }

    public static b.a.a_2<CacheLoader> create(b.a_2<CacheLoader> loaderInjector,
            Provider<LookupSource> sourceProvider,
            Provider<Scheduler> subscribeSchedulerProvider,
            Provider<Scheduler> observeSchedulerProvider) {
        return new CacheLoaderFactory(loaderInjector, sourceProvider, subscribeSchedulerProvider,
                observeSchedulerProvider);
    }

    /**
     * Providers are read in constructor order: source, subscribe scheduler, then observe
     * scheduler.
     */
    public CacheLoader get() {
        return b.a.b_2
                .a(loaderInjector, new CacheLoader(sourceProvider.get(),
                        subscribeSchedulerProvider.get(), observeSchedulerProvider.get()));
    }
}
