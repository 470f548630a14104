/*
 * Adapts ActivityModule to b.a.a_2: each get calls provideActivity and passes the Activity, with
 * an error message, to b.a.d_2.a, returning its result. The create method only calls the
 * constructor.
 */
package com.vellavio.app.di.module;

import android.app.Activity;

public final class ActivityModule_ProvideActivityFactory implements b.a.a_2<Activity> {

  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public static b.a.a_2<Activity> create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }

  @Override
  public Activity get() {
    return b.a.d_2.a(
        module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
