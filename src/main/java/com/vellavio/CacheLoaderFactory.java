package com.vellavio;

import com.vellavio.repository.LookupSource;

import rx.Scheduler;

public final class CacheLoaderFactory implements b.a.a_2 {

    private final b.a_2<CacheLoader> loaderInjector;
    private final c.a.a_2<LookupSource> sourceProvider;
    private final c.a.a_2<Scheduler> subscribeSchedulerProvider;
    private final c.a.a_2<Scheduler> observeSchedulerProvider;

    public CacheLoaderFactory(b.a_2<CacheLoader> loaderInjector,
                              c.a.a_2<LookupSource> sourceProvider,
                              c.a.a_2<Scheduler> subscribeSchedulerProvider,
                              c.a.a_2<Scheduler> observeSchedulerProvider) {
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
            c.a.a_2<LookupSource> sourceProvider,
            c.a.a_2<Scheduler> subscribeSchedulerProvider,
            c.a.a_2<Scheduler> observeSchedulerProvider) {
        return new CacheLoaderFactory(loaderInjector, sourceProvider, subscribeSchedulerProvider,
                observeSchedulerProvider);
    }

    public CacheLoader get() {
        return b.a.b_2
                .a(loaderInjector, new CacheLoader(sourceProvider.b(),
                        subscribeSchedulerProvider.b(), observeSchedulerProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
