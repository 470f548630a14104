/*
 * Supplies the subscribe Scheduler of the AppComponent copied from the builder at construction.
 * Each get passes it with an error message to b.a.d_2.a and returns the result.
 */
package com.vellavio.app.di.component;

import rx.Scheduler;

class CacheProvider implements b.a.a_2<Scheduler> {
  private final AppComponent activityModule;

  CacheProvider(ActivityComponentImpl componentImpl, ActivityComponentBuilder builder) {
    this.componentImpl = componentImpl;
    this.builder = builder;
    this.activityModule = builder.activityModule;
  }

  final ActivityComponentImpl componentImpl;

  final ActivityComponentBuilder builder;

  @Override
  public Scheduler get() {
    return b.a.d_2.a(activityModule.getSubscribeScheduler(), "Cannot return null from a non-@Nullable component method");
  }
}
