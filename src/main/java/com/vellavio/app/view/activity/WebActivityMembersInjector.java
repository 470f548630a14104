/*
 * Fills a WebActivity's navigation and presenter fields from two providers. The static create
 * factory wraps the constructor, and method a sets both fields on one instance, calling get on
 * each provider every time it runs.
 */
package com.vellavio.app.view.activity;

import com.vellavio.app.navigation.NavigationHelper;
import com.vellavio.app.web.UrlPresenter;

import javax.inject.Provider;

public final class WebActivityMembersInjector implements b.a_2<WebActivity> {
  private final Provider<NavigationHelper> navigatorProvider;
  private final Provider<UrlPresenter> helperProvider;

  public WebActivityMembersInjector(
      Provider<NavigationHelper> navigatorProvider,
      Provider<UrlPresenter> helperProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider fails later, inside a.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static b.a_2<WebActivity> create(
      Provider<NavigationHelper> navigatorProvider,
      Provider<UrlPresenter> helperProvider) {
    return new WebActivityMembersInjector(navigatorProvider, helperProvider);
  }

  @Override
  public void a(WebActivity instance) {
    // A null target fails fast here, before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigation = navigatorProvider.get();
    instance.presenter = helperProvider.get();
  }
}
