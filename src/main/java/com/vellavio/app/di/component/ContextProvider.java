/*
 * Supplies the Context of the AppComponent copied from the builder at construction. Each get
 * passes it with an error message to b.a.d_2.a and returns the result.
 */
package com.vellavio.app.di.component;

import android.content.Context;

class ContextProvider implements b.a.a_2<Context> {
  private final AppComponent activityModule;

  ContextProvider(ActivityComponentImpl componentImpl, ActivityComponentBuilder builder) {
    this.componentImpl = componentImpl;
    this.builder = builder;
    this.activityModule = builder.activityModule;
  }

  final ActivityComponentImpl componentImpl;

  final ActivityComponentBuilder builder;

  @Override
  public Context get() {
    return b.a.d_2.a(activityModule.getContext(), "Cannot return null from a non-@Nullable component method");
  }
}
