package com.vellavio.app.di.module;

import com.vellavio.app.image.BitmapSource;
import com.vellavio.app.image.UriBitmapLoader;

public final class RepositoryModule_ProvideRepositoryFactory implements b.a.a_2<BitmapSource> {

  private final RepositoryModule module;

  private final c.a.a_2<UriBitmapLoader> loaderProvider;

  /**
   * Nulls are rejected only when assertions are enabled.
   */
  public RepositoryModule_ProvideRepositoryFactory(
      RepositoryModule module, c.a.a_2<UriBitmapLoader> loaderProvider) {
    assert module != null;
    this.module = module;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
  }

  public static b.a.a_2<BitmapSource> create(
      RepositoryModule module, c.a.a_2<UriBitmapLoader> loaderProvider) {
    return new RepositoryModule_ProvideRepositoryFactory(module, loaderProvider);
  }

  /**
   * A loader is fetched from loaderProvider on every call and handed to the module; this factory
   * keeps no result.
   */
  @Override
  public BitmapSource b() {
    return b.a.d_2.a(
        module.provideRepository(loaderProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
