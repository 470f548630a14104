/*
 * Produces a BitmapSource on each get by taking a UriBitmapLoader from the provider and handing it
 * to RepositoryModule.provideRepository, which returns it unchanged. That result is then passed
 * with an error message to b.a.d_2.a.
 */
package com.vellavio.app.di.module;

import com.vellavio.app.image.BitmapSource;
import com.vellavio.app.image.UriBitmapLoader;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRepositoryFactory implements b.a.a_2<BitmapSource> {

  private final RepositoryModule module;

  private final Provider<UriBitmapLoader> loaderProvider;

  public RepositoryModule_ProvideRepositoryFactory(
      RepositoryModule module, Provider<UriBitmapLoader> loaderProvider) {
    assert module != null;
    this.module = module;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
  }

  public static b.a.a_2<BitmapSource> create(
      RepositoryModule module, Provider<UriBitmapLoader> loaderProvider) {
    return new RepositoryModule_ProvideRepositoryFactory(module, loaderProvider);
  }

  @Override
  public BitmapSource get() {
    // The call loaderProvider.get() runs on every call, so whether loaders are reused depends on
    // that provider.
    return b.a.d_2.a(
        module.provideRepository(loaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
