package com.vellavio.app.di.component;

import android.content.Context;

import com.vellavio.app.navigation.NavigationHelper;
import com.vellavio.app.view.activity.BaseActivity;

public interface AppComponent {
    Context getContext();

    void inject(BaseActivity activity);

    NavigationHelper getNavigator();

    f.k getSubscribeScheduler();

    f.k getObserveScheduler();
}
