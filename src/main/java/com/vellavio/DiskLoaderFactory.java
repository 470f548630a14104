package com.vellavio;

import com.vellavio.repository.KeyedSource;

import rx.Scheduler;

public final class DiskLoaderFactory implements b.a.a_2 {

    private final b.a_2<DiskLoader> loaderInjector;
    private final c.a.a_2<KeyedSource> sourceProvider;
    private final c.a.a_2<Scheduler> subscribeSchedulerProvider;
    private final c.a.a_2<Scheduler> observeSchedulerProvider;

    public DiskLoaderFactory(b.a_2<DiskLoader> loaderInjector,
                             c.a.a_2<KeyedSource> sourceProvider,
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

    public static b.a.a_2<DiskLoader> create(b.a_2<DiskLoader> loaderInjector,
            c.a.a_2<KeyedSource> sourceProvider,
            c.a.a_2<Scheduler> subscribeSchedulerProvider,
            c.a.a_2<Scheduler> observeSchedulerProvider) {
        return new DiskLoaderFactory(loaderInjector, sourceProvider, subscribeSchedulerProvider,
                observeSchedulerProvider);
    }

    public DiskLoader get() {
        return b.a.b_2
                .a(loaderInjector, new DiskLoader(sourceProvider.b(),
                        subscribeSchedulerProvider.b(), observeSchedulerProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
