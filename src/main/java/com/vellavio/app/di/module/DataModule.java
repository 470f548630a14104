/*
 * Returns the given AppRepository unchanged, typed as a KeyedSource, and keeps no state.
 */
package com.vellavio.app.di.module;

import com.vellavio.repository.KeyedSource;
import com.vellavio.api.AppRepository;

public class DataModule {

    KeyedSource provideDataApi(AppRepository apiClient) {
        return apiClient;
    }
}
