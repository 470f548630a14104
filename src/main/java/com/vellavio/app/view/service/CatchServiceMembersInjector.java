package com.vellavio.app.view.service;

import com.vellavio.NetworkLoader;

/**
 * Sets the dependency field of a CatchService from the provider given at construction; a null
 * instance throws.
 */
public final class CatchServiceMembersInjector implements b.a_2<CatchService> {
  private final c.a.a_2<NetworkLoader> provider;

  public CatchServiceMembersInjector(
      c.a.a_2<NetworkLoader> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static b.a_2<CatchService> create(
      c.a.a_2<NetworkLoader> provider) {
    return new CatchServiceMembersInjector(provider);
  }

  @Override
  public void a(CatchService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dependency = provider.b();
  }
}
