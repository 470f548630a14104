package com.vellavio.app.view.activity;

import com.vellavio.DiskLoader;

/**
 * Sets the component field of a WelcomeActivity from the provider given at construction; a null
 * instance throws.
 */
public final class WelcomeActivityMembersInjector implements b.a_2<WelcomeActivity> {
  private final c.a.a_2<DiskLoader> provider;

  public WelcomeActivityMembersInjector(
      c.a.a_2<DiskLoader> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static b.a_2<WelcomeActivity> create(
      c.a.a_2<DiskLoader> provider) {
    return new WelcomeActivityMembersInjector(provider);
  }

  @Override
  public void a(WelcomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.component = provider.b();
  }
}
