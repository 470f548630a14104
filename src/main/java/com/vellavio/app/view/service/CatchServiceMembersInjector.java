/*
 * Sets a CatchService's dependency field from one NetworkLoader provider; create wraps the
 * constructor and a performs the assignment.
 */
package com.vellavio.app.view.service;

import com.vellavio.NetworkLoader;

import javax.inject.Provider;

public final class CatchServiceMembersInjector implements b.a_2<CatchService> {
  private final Provider<NetworkLoader> provider;

  public CatchServiceMembersInjector(
      Provider<NetworkLoader> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static b.a_2<CatchService> create(
      Provider<NetworkLoader> provider) {
    return new CatchServiceMembersInjector(provider);
  }

  @Override
  public void a(CatchService instance) {
    // A null instance throws here before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dependency = provider.get();
  }
}
