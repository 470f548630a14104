/*
 * Loads every string from a RemoteSource, with both the work and the delivery on one scheduler.
 */
package com.vellavio;

import com.vellavio.repository.RemoteSource;

import rx.Observable;
import rx.Scheduler;

public class NetworkLoader extends BaseLoader<String> {

    private final RemoteSource source;
    private final Scheduler scheduler;

    public NetworkLoader(RemoteSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<String> load(String criteria) {
        // The criteria argument is ignored, since fetchAll takes no key.
        return source.fetchAll().subscribeOn(scheduler).observeOn(scheduler);
    }
}
