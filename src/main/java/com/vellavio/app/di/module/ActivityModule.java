/*
 * Hands back the Activity given at construction, and returns an AppRepository unchanged as a
 * LookupSource, the same object rather than a copy.
 */
package com.vellavio.app.di.module;

import android.app.Activity;

import com.vellavio.repository.LookupSource;
import com.vellavio.api.AppRepository;

public class ActivityModule {

    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    Activity provideActivity() {
        return activity;
    }

    LookupSource provideClient(AppRepository apiClient) {
        return apiClient;
    }
}
