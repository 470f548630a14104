package com.vellavio;

import com.vellavio.repository.RemoteSource;

import rx.Scheduler;

public final class NetworkLoaderFactory implements b.a.a_2 {

    private final b.a_2<NetworkLoader> loaderInjector;
    private final c.a.a_2<RemoteSource> sourceProvider;
    private final c.a.a_2<Scheduler> schedulerProvider;

    public NetworkLoaderFactory(b.a_2<NetworkLoader> loaderInjector,
                                c.a.a_2<RemoteSource> sourceProvider,
                                c.a.a_2<Scheduler> schedulerProvider) {
        assert loaderInjector != null;
        this.loaderInjector = loaderInjector;

        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;

        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public static b.a.a_2<NetworkLoader> create(b.a_2<NetworkLoader> loaderInjector,
            c.a.a_2<RemoteSource> sourceProvider, c.a.a_2<Scheduler> schedulerProvider) {
        return new NetworkLoaderFactory(loaderInjector, sourceProvider, schedulerProvider);
    }

    public NetworkLoader get() {
        return b.a.b_2.a(loaderInjector,
                new NetworkLoader(sourceProvider.b(), schedulerProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
