/*
 * Provider that assembles a NetworkLoader from a RemoteSource provider and a single scheduler
 * provider. On each get() it returns b.a.b_2.a applied to the stored members injector and a newly
 * built loader.
 */
package com.vellavio;

import com.vellavio.repository.RemoteSource;

import rx.Scheduler;

import javax.inject.Provider;

public final class NetworkLoaderFactory implements b.a.a_2 {

    private final b.a_2<NetworkLoader> loaderInjector;
    private final Provider<RemoteSource> sourceProvider;
    private final Provider<Scheduler> schedulerProvider;

    public NetworkLoaderFactory(b.a_2<NetworkLoader> loaderInjector,
                                Provider<RemoteSource> sourceProvider,
                                Provider<Scheduler> schedulerProvider) {
        // Checked only when assertions are enabled.
        assert loaderInjector != null;
        this.loaderInjector = loaderInjector;

        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;

        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public static b.a.a_2<NetworkLoader> create(b.a_2<NetworkLoader> loaderInjector,
            Provider<RemoteSource> sourceProvider, Provider<Scheduler> schedulerProvider) {
        return new NetworkLoaderFactory(loaderInjector, sourceProvider, schedulerProvider);
    }

    /**
     * Both providers are read again on every call, so each loader gets whatever they return at
     * that moment.
     */
    public NetworkLoader get() {
        return b.a.b_2.a(loaderInjector,
                new NetworkLoader(sourceProvider.get(), schedulerProvider.get()));
    }
}
