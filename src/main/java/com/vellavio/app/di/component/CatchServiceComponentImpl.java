/*
 * Service injection graph built from a ServiceModule. A RemoteSource and a single scheduler feed a
 * NetworkLoader provider, which in turn feeds the CatchService members injector that inject
 * delegates to.
 */
package com.vellavio.app.di.component;

import com.vellavio.NetworkLoader;
import com.vellavio.NetworkLoaderFactory;
import com.vellavio.app.di.module.ServiceModule_ProvideApiFactory;
import com.vellavio.app.di.module.ServiceModule_ProvideCacheFactory;
import com.vellavio.app.di.module.ServiceModule_ProvideCatchServiceFactory;
import com.vellavio.app.view.service.CatchService;
import com.vellavio.app.view.service.CatchServiceMembersInjector;
import com.vellavio.api.RepositoryFactory;
import com.vellavio.repository.RemoteSource;

import rx.Scheduler;

import javax.inject.Provider;

public final class CatchServiceComponentImpl implements CatchServiceComponent {
    private Provider<RemoteSource> sourceProvider;
    private Provider<Scheduler> schedulerProvider;
    private Provider<NetworkLoader> loader;
    private b.a_2<CatchService> serviceInjector;
    private Provider<CatchService> serviceProvider;

    CatchServiceComponentImpl(CatchServiceComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static CatchServiceComponentBuilder builder() {
        return new CatchServiceComponentBuilder();
    }

    /**
     * Steps run in dependency order; moving a line above the providers it uses would pass null
     * into that factory.
     */
    private void initialize(final CatchServiceComponentBuilder builder) {
        // The module's API factory also receives the object RepositoryFactory.getInstance()
        // returns, read once here when the component is built.
        this.sourceProvider = b.a.e_2.a(ServiceModule_ProvideApiFactory.create(builder.catchServiceModule, RepositoryFactory.getInstance()));
        this.schedulerProvider = b.a.e_2.a(ServiceModule_ProvideCacheFactory.create(builder.catchServiceModule));
        // The no-argument b.a.b_2.a() result serves as the loader's members injector, and one
        // scheduler provider covers both subscribe and observe.
        this.loader = NetworkLoaderFactory.create(b.a.b_2.a(), sourceProvider, schedulerProvider);
        this.serviceInjector = CatchServiceMembersInjector.create(loader);
        this.serviceProvider = b.a.e_2.a(ServiceModule_ProvideCatchServiceFactory.create(builder.catchServiceModule));
    }

    @Override
    public void inject(CatchService service) {
        serviceInjector.a(service);
    }
}
