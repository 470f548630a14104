/*
 * Produces a KeyedSource on each get by taking an AppRepository from the provider and handing it
 * to DataModule.provideDataApi, which returns it unchanged. That result is then passed with an
 * error message to b.a.d_2.a.
 */
package com.vellavio.app.di.module;

import com.vellavio.repository.KeyedSource;
import com.vellavio.api.AppRepository;

import javax.inject.Provider;

public final class DataModule_ProvideDataApiFactory implements b.a.a_2<KeyedSource> {

  private final DataModule module;

  private final Provider<AppRepository> repositoryProvider;

  public DataModule_ProvideDataApiFactory(
      DataModule module, Provider<AppRepository> repositoryProvider) {
    // These asserts are checked only with assertions enabled, and otherwise a null module or
    // provider is stored and fails with NullPointerException at the first get.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static b.a.a_2<KeyedSource> create(
      DataModule module, Provider<AppRepository> repositoryProvider) {
    return new DataModule_ProvideDataApiFactory(module, repositoryProvider);
  }

  /**
   * repositoryProvider.get() is called per request, so any single-instance behaviour comes from the
   * provider passed in, not from this factory.
   */
  @Override
  public KeyedSource get() {
    return b.a.d_2.a(
        module.provideDataApi(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
