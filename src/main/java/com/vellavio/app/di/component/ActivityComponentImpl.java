/*
 * Builds the object graph that fills a WelcomeActivity: a KeyedSource from DataModule over
 * RepositoryFactory's instance, two Schedulers from the builder's AppComponent, and a DiskLoader
 * made from those, which a members injector places into the activity. Every provider is created
 * once in initialize, and inject only delegates to that injector.
 */
package com.vellavio.app.di.component;

import android.content.Context;

import com.vellavio.DiskLoader;
import com.vellavio.DiskLoaderFactory;
import com.vellavio.repository.KeyedSource;
import com.vellavio.app.di.module.DataModule_ProvideDataApiFactory;
import com.vellavio.app.view.activity.WelcomeActivity;
import com.vellavio.app.view.activity.WelcomeActivityMembersInjector;
import com.vellavio.api.RepositoryFactory;

import rx.Scheduler;

import javax.inject.Provider;

public final class ActivityComponentImpl implements WelcomeActivityComponent {
  private Provider<KeyedSource> repositoryProvider;

  private Provider<Scheduler> cacheProvider;

  private Provider<Scheduler> navigatorProvider;

  private Provider<DiskLoader> presenterProvider;

  private b.a_2<WelcomeActivity> welcomeActivityInjector;

  private Provider<Context> contextProvider;

  ActivityComponentImpl(ActivityComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityComponentBuilder builder) {

    this.repositoryProvider = b.a.e_2
        .a(DataModule_ProvideDataApiFactory.create(builder.dataModule, RepositoryFactory.getInstance()));

    // CacheProvider and NavigatorProvider copy builder.activityModule now, so the AppComponent set
    // before activityDelegate is the one they keep.
    this.cacheProvider = new CacheProvider(this, builder);

    this.navigatorProvider = new NavigatorProvider(this, builder);

    // This must come after the three providers it takes, because moving it earlier would pass
    // nulls.
    this.presenterProvider =
        DiskLoaderFactory.create(
            b.a.b_2.a(), repositoryProvider, cacheProvider, navigatorProvider);

    this.welcomeActivityInjector =
        WelcomeActivityMembersInjector.create(presenterProvider);

    this.contextProvider = new ContextProvider(this, builder);
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    welcomeActivityInjector.a(welcomeActivity);
  }
}
