/*
 * Holds the CatchService given at construction and hands it back, returns an AppRepository
 * unchanged as a RemoteSource, and supplies RxJava's IO scheduler.
 */
package com.vellavio.app.di.module;

import com.vellavio.repository.RemoteSource;
import com.vellavio.app.view.service.CatchService;
import com.vellavio.api.AppRepository;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class ServiceModule {
    private CatchService service;

    public ServiceModule(CatchService service) {
        this.service = service;
    }

    RemoteSource provideApi(AppRepository apiClient) {
        return apiClient;
    }

    CatchService provideService() {
        return service;
    }

    Scheduler provideCache() {
        return Schedulers.io();
    }
}
