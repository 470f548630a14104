/*
 * Dependency-injection helper that writes a NavigationHelper into BaseActivity's package-private
 * navigation field, taking a value from the provider on each call to a.
 */
package com.vellavio.app.view.activity;

import com.vellavio.app.navigation.NavigationHelper;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements b.a_2<BaseActivity> {
  private final Provider<NavigationHelper> navigationProvider;
  
  public BaseActivityMembersInjector(Provider<NavigationHelper> navigationProvider) {
    assert (navigationProvider != null);
    this.navigationProvider = navigationProvider;
  }
  
  public static b.a_2<BaseActivity> create(Provider<NavigationHelper> navigationProvider) {
    return new BaseActivityMembersInjector(navigationProvider);
  }
  
  @Override
  public void a(BaseActivity instance) {
    // A null target fails here with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigation = this.navigationProvider.get();
  }
  
}
