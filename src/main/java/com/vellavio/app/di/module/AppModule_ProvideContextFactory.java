/*
 * Each get passes AppModule.provideContext, the SunApplication held by the module, with an error
 * message to b.a.d_2.a and returns its result. The create method only calls the constructor.
 */
package com.vellavio.app.di.module;

import android.content.Context;

public final class AppModule_ProvideContextFactory implements b.a.a_2<Context> {

  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static b.a.a_2<Context> create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  @Override
  public Context get() {
    return b.a.d_2.a(
        module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
