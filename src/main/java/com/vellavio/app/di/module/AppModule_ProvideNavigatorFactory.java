/*
 * Each get passes AppModule.provideNavigator with an error message to b.a.d_2.a and returns its
 * result. Since provideNavigator constructs a NavigationHelper per call, every get constructs a
 * new one.
 */
package com.vellavio.app.di.module;

import com.vellavio.app.navigation.NavigationHelper;

public final class AppModule_ProvideNavigatorFactory implements b.a.a_2<NavigationHelper> {

  private final AppModule module;

  public AppModule_ProvideNavigatorFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public static b.a.a_2<NavigationHelper> create(AppModule module) {
    return new AppModule_ProvideNavigatorFactory(module);
  }

  @Override
  public NavigationHelper get() {
    return b.a.d_2.a(
        module.provideNavigator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
