/*
 * Produces a LookupSource on each get by taking an AppRepository from the provider and handing it
 * to ActivityModule.provideClient, which returns it unchanged. That result is then passed with an
 * error message to b.a.d_2.a.
 */
package com.vellavio.app.di.module;

import com.vellavio.repository.LookupSource;
import com.vellavio.api.AppRepository;

import javax.inject.Provider;

public final class ActivityModule_ProvideClientFactory implements b.a.a_2<LookupSource> {

  private final ActivityModule module;

  private final Provider<AppRepository> repositoryProvider;

  public ActivityModule_ProvideClientFactory(
      ActivityModule module, Provider<AppRepository> repositoryProvider) {
    // These asserts run only with assertions enabled, and otherwise a null module or provider is
    // stored and fails with NullPointerException at the first get.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static b.a.a_2<LookupSource> create(
      ActivityModule module, Provider<AppRepository> repositoryProvider) {
    return new ActivityModule_ProvideClientFactory(module, repositoryProvider);
  }

  /**
   * repositoryProvider.get() is called on every request, so nothing is cached here; any reuse of the
   * repository depends on that provider.
   */
  @Override
  public LookupSource get() {
    return b.a.d_2.a(
        module.provideClient(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
