/*
 * Application injection graph built from an AppModule. initialize turns the module's factories
 * into providers once, and each accessor then calls get on the matching provider. The navigator
 * and context providers are passed through b.a.e_2.a, while the two scheduler providers are used
 * as their factories return them.
 */
package com.vellavio.app.di.component;

import android.content.Context;

import com.vellavio.app.di.module.AppModule_ProvideCacheFactory;
import com.vellavio.app.di.module.AppModule_ProvideContextFactory;
import com.vellavio.app.di.module.AppModule_ProvideNavigatorFactory;
import com.vellavio.app.di.module.AppModule_ProvideNavigatorKeyFactory;
import com.vellavio.app.navigation.NavigationHelper;
import com.vellavio.app.view.activity.BaseActivity;
import com.vellavio.app.view.activity.BaseActivityMembersInjector;

import rx.Scheduler;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
  private Provider<NavigationHelper> navigatorProvider;

  private b.a_2<BaseActivity> baseActivityInjector;

  private Provider<Context> contextProvider;

  private Provider<Scheduler> subscribeSchedulerProvider;

  private Provider<Scheduler> observeSchedulerProvider;

  AppComponentImpl(AppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  private void initialize(final AppComponentBuilder builder) {

    // Must be assigned before the BaseActivity injector below, which receives this provider and
    // would otherwise get null.
    this.navigatorProvider =
        b.a.e_2.a(AppModule_ProvideNavigatorFactory.create(builder.appModule));

    this.baseActivityInjector = BaseActivityMembersInjector.create(navigatorProvider);
    this.contextProvider =
        b.a.e_2.a(AppModule_ProvideContextFactory.create(builder.appModule));

    // The subscribe scheduler comes from AppModule_ProvideCacheFactory and the observe scheduler
    // from AppModule_ProvideNavigatorKeyFactory. Changing those factories therefore changes what
    // getSubscribeScheduler and getObserveScheduler return.
    this.subscribeSchedulerProvider =
        AppModule_ProvideCacheFactory.create(builder.appModule);

    this.observeSchedulerProvider =
        AppModule_ProvideNavigatorKeyFactory.create(builder.appModule);
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public void inject(BaseActivity activity) {
    // Delegates to the members injector, which was built with the navigator provider.
    baseActivityInjector.a(activity);
  }

  @Override
  public NavigationHelper getNavigator() {
    return navigatorProvider.get();
  }

  @Override
  public Scheduler getSubscribeScheduler() {
    return subscribeSchedulerProvider.get();
  }

  @Override
  public Scheduler getObserveScheduler() {
    return observeSchedulerProvider.get();
  }
}
