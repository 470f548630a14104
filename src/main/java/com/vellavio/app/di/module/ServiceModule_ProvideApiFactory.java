/*
 * Produces a RemoteSource on each get by taking an AppRepository from the provider and handing it
 * to ServiceModule.provideApi, which returns it unchanged. That result is then passed with an
 * error message to b.a.d_2.a.
 */
package com.vellavio.app.di.module;

import com.vellavio.repository.RemoteSource;
import com.vellavio.api.AppRepository;

import javax.inject.Provider;

public final class ServiceModule_ProvideApiFactory implements b.a.a_2<RemoteSource> {

  private final ServiceModule module;

  private final Provider<AppRepository> repositoryProvider;

  public ServiceModule_ProvideApiFactory(
      ServiceModule module, Provider<AppRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static b.a.a_2<RemoteSource> create(
      ServiceModule module, Provider<AppRepository> repositoryProvider) {
    return new ServiceModule_ProvideApiFactory(module, repositoryProvider);
  }

  @Override
  public RemoteSource get() {
    // The call repositoryProvider.get() runs on every call, so nothing is cached in this factory.
    return b.a.d_2.a(
        module.provideApi(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
