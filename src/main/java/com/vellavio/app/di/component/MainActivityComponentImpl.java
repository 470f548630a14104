/*
 * Injection graph for MainActivity, built from an ActivityModule plus the parent AppComponent held
 * by the builder. The navigator, both schedulers and the context come from the parent through
 * small adapter providers, while the activity and the LookupSource come from the module. The
 * source and schedulers feed a CacheLoader provider. That provider, together with a WebPresenter
 * members injector, feeds the presenter provider, and the navigator and presenter providers then
 * feed the MainActivity injector that inject uses.
 */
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

import javax.inject.Provider;

public final class MainActivityComponentImpl implements MainActivityInjector {
    private Provider<Activity> activityProvider;
    private Provider<NavigationHelper> navigatorProvider;
    private b.a_2<WebPresenter> presenterInjector;
    private Provider<LookupSource> sourceProvider;
    private Provider<Scheduler> subscribeSchedulerProvider;
    private Provider<Scheduler> observeSchedulerProvider;
    private Provider<CacheLoader> loader;
    private Provider<WebPresenter> presenterProvider;
    private b.a_2<MainActivity> mainActivityInjector;
    private Provider<Context> contextProvider;

    MainActivityComponentImpl(MainActivityComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static MainActivityComponentBuilder builder() {
        return new MainActivityComponentBuilder();
    }

    /**
     * Order matters because each provider must be assigned before the factory that takes it:
     * loader before presenterProvider, and both navigatorProvider and presenterProvider before
     * mainActivityInjector.
     */
    private void initialize(final MainActivityComponentBuilder builder) {
        this.activityProvider = b.a.e_2.a(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
        // The adapters read builder.appComponent in their constructors, and build() has already
        // checked that it is non-null.
        this.navigatorProvider = new MainNavigatorProvider(this, builder);
        // FrescoBitmapLoaderFactory.getFactory() is read once here, when the component is built.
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
