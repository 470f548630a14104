/*
 * Each get passes ServiceModule.provideService, the CatchService the module was built with,
 * together with an error message to b.a.d_2.a and returns its result. The create method only calls
 * the constructor.
 */
package com.vellavio.app.di.module;

import com.vellavio.app.view.service.CatchService;

public final class ServiceModule_ProvideCatchServiceFactory implements b.a.a_2<CatchService> {

  private final ServiceModule module;

  public ServiceModule_ProvideCatchServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  public static b.a.a_2<CatchService> create(ServiceModule module) {
    return new ServiceModule_ProvideCatchServiceFactory(module);
  }

  @Override
  public CatchService get() {
    return b.a.d_2.a(
        module.provideService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
