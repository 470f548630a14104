package com.vellavio.app.di.component;

class CacheProvider implements b.a.a_2<f.k> {
  private final AppComponent activityModule;

  /**
   * This copies builder.activityModule once, so setting a different module on the builder
   * afterwards does not affect this provider.
   */
  CacheProvider(ActivityComponentImpl componentImpl, ActivityComponentBuilder builder) {
    this.componentImpl = componentImpl;
    this.builder = builder;
    this.activityModule = builder.activityModule;
  }

  final ActivityComponentImpl componentImpl;

  final ActivityComponentBuilder builder;

  @Override
  public f.k b() {
    return b.a.d_2.a(activityModule.getSubscribeScheduler(), "Cannot return null from a non-@Nullable component method");
  }
}
