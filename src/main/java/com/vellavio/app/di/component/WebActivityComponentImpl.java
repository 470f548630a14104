/*
 * Injection graph for WebActivity, built from an ActivityModule, a RepositoryModule and the parent
 * AppComponent. The navigator, schedulers and context come from the parent through adapter
 * providers. A LookupSource from the module and the two schedulers feed a CacheLoader provider,
 * which, with a UrlPresenter members injector, feeds the presenter provider. That provider and the
 * navigator then feed the WebActivity injector that inject calls.
 */
package com.vellavio.app.di.component;

import android.content.Context;

import com.vellavio.CacheLoader;
import com.vellavio.CacheLoaderFactory;
import com.vellavio.app.di.module.ActivityModule_ProvideClientFactory;
import com.vellavio.app.di.module.RepositoryModule_ProvideRepositoryFactory;
import com.vellavio.app.image.BitmapSource;
import com.vellavio.app.image.UriBitmapLoaderFactory;
import com.vellavio.app.web.UrlPresenter;
import com.vellavio.app.web.UrlPresenterFactory;
import com.vellavio.app.web.UrlPresenterInjector;
import com.vellavio.app.navigation.NavigationHelper;
import com.vellavio.app.view.activity.WebActivity;
import com.vellavio.app.view.activity.WebActivityMembersInjector;
import com.vellavio.api.RepositoryFactory;
import com.vellavio.repository.LookupSource;

import rx.Scheduler;

import javax.inject.Provider;

public final class WebActivityComponentImpl implements WebActivityComponent {
    private Provider<NavigationHelper> navigatorProvider;
    /**
     * Holds the UrlPresenter members injector, typed b.a_2, which UrlPresenterFactory receives.
     */
    private b.a_2<UrlPresenter> presenterProvider;
    private Provider<LookupSource> sourceProvider;
    private Provider<Scheduler> subscribeSchedulerProvider;
    private Provider<Scheduler> observeSchedulerProvider;
    private Provider<CacheLoader> source;
    private Provider<UrlPresenter> presenter;
    private b.a_2<WebActivity> webActivityInjector;
    private Provider<BitmapSource> moduleProvider;
    private Provider<Context> contextProvider;

    WebActivityComponentImpl(WebActivityComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static WebActivityComponentBuilder builder() {
        return new WebActivityComponentBuilder();
    }

    /**
     * Assignments follow dependency order: source must exist before presenter, and both presenter
     * and navigatorProvider before webActivityInjector.
     */
    private void initialize(final WebActivityComponentBuilder builder) {
        this.navigatorProvider = new WebNavigatorProvider(this, builder);
        this.presenterProvider = UrlPresenterInjector.create(UriBitmapLoaderFactory.getFactory());
        // The client source is built from builder.appModule, an ActivityModule, together with the
        // object RepositoryFactory.getInstance() returns.
        this.sourceProvider = b.a.e_2.a(ActivityModule_ProvideClientFactory.create(builder.appModule, RepositoryFactory.getInstance()));
        this.subscribeSchedulerProvider = new WebSubscribeSchedulerProvider(this, builder);
        this.observeSchedulerProvider = new WebObserveSchedulerProvider(this, builder);
        this.source = CacheLoaderFactory.create(b.a.b_2.a(), sourceProvider, subscribeSchedulerProvider, observeSchedulerProvider);
        this.presenter = UrlPresenterFactory.create(presenterProvider, source);
        this.webActivityInjector = WebActivityMembersInjector.create(navigatorProvider, presenter);
        // build() supplies a default RepositoryModule when none is set, so webModule is non-null
        // whenever this runs through build().
        this.moduleProvider = b.a.e_2.a(RepositoryModule_ProvideRepositoryFactory.create(builder.webModule, UriBitmapLoaderFactory.getFactory()));
        this.contextProvider = new WebContextProvider(this, builder);
    }

    @Override
    public void inject(WebActivity webActivity) {
        webActivityInjector.a(webActivity);
    }
}
