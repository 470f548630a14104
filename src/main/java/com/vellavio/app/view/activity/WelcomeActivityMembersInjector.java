/*
 * Sets a WelcomeActivity's component field from one DiskLoader provider; create wraps the
 * constructor, and a assigns provider.get() to the given instance.
 */
package com.vellavio.app.view.activity;

import com.vellavio.DiskLoader;

import javax.inject.Provider;

public final class WelcomeActivityMembersInjector implements b.a_2<WelcomeActivity> {
  private final Provider<DiskLoader> provider;

  public WelcomeActivityMembersInjector(
      Provider<DiskLoader> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static b.a_2<WelcomeActivity> create(
      Provider<DiskLoader> provider) {
    return new WelcomeActivityMembersInjector(provider);
  }

  @Override
  public void a(WelcomeActivity instance) {
    // A null instance throws before the provider is touched, so get is never called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.component = provider.get();
  }
}
