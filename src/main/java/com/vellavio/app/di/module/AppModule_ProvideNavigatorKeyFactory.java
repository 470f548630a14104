/*
 * Each get passes AppModule.provideNavigatorKey, the Android main-thread scheduler, with an error
 * message to b.a.d_2.a and returns its result. The create method only calls the constructor.
 */
package com.vellavio.app.di.module;

import rx.Scheduler;

public final class AppModule_ProvideNavigatorKeyFactory implements b.a.a_2<Scheduler> {

  private final AppModule module;

  public AppModule_ProvideNavigatorKeyFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static b.a.a_2<Scheduler> create(AppModule module) {
    return new AppModule_ProvideNavigatorKeyFactory(module);
  }

  @Override
  public Scheduler get() {
    return b.a.d_2.a(
        module.provideNavigatorKey(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
