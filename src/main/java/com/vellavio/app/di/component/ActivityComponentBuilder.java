/*
 * Gathers what ActivityComponentImpl reads while it is built: a DataModule, created on demand, and
 * an AppComponent that must be set first. The fields are package-private so the impl and its
 * provider classes read them directly.
 */
package com.vellavio.app.di.component;

import com.vellavio.app.di.module.ActivityModule;
import com.vellavio.app.di.module.DataModule;

public final class ActivityComponentBuilder {
  DataModule dataModule;

  AppComponent activityModule;

  ActivityComponentBuilder() {}

  /**
   * @deprecated The module is not used by the component; this method only rejects null.
   */
  @Deprecated
  public ActivityComponentBuilder activityModule(ActivityModule activityModule) {
    // The argument is passed to b.a.d_2.a and then dropped, and no field changes.
    b.a.d_2.a(activityModule);
    return this;
  }

  public WelcomeActivityComponent activityDelegate() {
    if (dataModule == null) {
      this.dataModule = new DataModule();
    }
    if (activityModule == null) {
      throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
    }
    return new ActivityComponentImpl(this);
  }

  /**
   * Sets the component building requirement.
   */
  public ActivityComponentBuilder setActivityModule(final AppComponent activityModule) {
    this.activityModule = b.a.d_2.a(activityModule);
    return this;
  }
}
