package com.vellavio.app.di.component;

import android.app.Activity;
import android.content.Context;

import com.vellavio.CacheLoader;
import com.vellavio.CacheLoaderFactory;
import com.vellavio.app.di.module.ActivityModule_ProvideActivityFactory;
import com.vellavio.app.di.module.ActivityModule_ProvideClientFactory;
import com.vellavio.app.image.FrescoBitmapLoaderFactory;
import com.vellavio.app.web.WebPresenter;
import com.vellavio.app.web.WebPresenterFactory;
import com.vellavio.app.web.WebPresenterInjector;
import com.vellavio.app.navigation.NavigationHelper;
import com.vellavio.app.view.activity.MainActivity;
import com.vellavio.app.view.activity.MainActivityMembersInjector;
import com.vellavio.api.RepositoryFactory;
import com.vellavio.repository.LookupSource;

import rx.Scheduler;

public final class MainActivityComponentImpl implements MainActivityInjector {
    private c.a.a_2<Activity> activityProvider;
    private c.a.a_2<NavigationHelper> navigatorProvider;
    private b.a_2<WebPresenter> presenterInjector;
    private c.a.a_2<LookupSource> sourceProvider;
    private c.a.a_2<Scheduler> subscribeSchedulerProvider;
    private c.a.a_2<Scheduler> observeSchedulerProvider;
    private c.a.a_2<CacheLoader> loader;
    private c.a.a_2<WebPresenter> presenterProvider;
    private b.a_2<MainActivity> mainActivityInjector;
    private c.a.a_2<Context> contextProvider;

    MainActivityComponentImpl(MainActivityComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static MainActivityComponentBuilder builder() {
        return new MainActivityComponentBuilder();
    }

    private void initialize(final MainActivityComponentBuilder builder) {
        this.activityProvider = b.a.e_2.a(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
        this.navigatorProvider = new MainNavigatorProvider(this, builder);
        this.presenterInjector = WebPresenterInjector.create(FrescoBitmapLoaderFactory.getFactory());
        this.sourceProvider = b.a.e_2.a(ActivityModule_ProvideClientFactory.create(builder.activityModule, RepositoryFactory.getInstance()));
        this.subscribeSchedulerProvider = new MainSubscribeSchedulerProvider(this, builder);
        this.observeSchedulerProvider = new MainObserveSchedulerProvider(this, builder);
        this.loader = CacheLoaderFactory.create(b.a.b_2.a(), sourceProvider, subscribeSchedulerProvider, observeSchedulerProvider);
        this.presenterProvider = WebPresenterFactory.create(presenterInjector, loader);
        this.mainActivityInjector = MainActivityMembersInjector.create(navigatorProvider, presenterProvider);
        this.contextProvider = new MainContextProvider(this, builder);
    }

    @Override
    public void inject(MainActivity activity) {
        mainActivityInjector.a(activity);
    }
}
