/*
 * Loads strings from a KeyedSource by key, running fetchByKey on the subscribe scheduler and
 * delivering results on the observe scheduler.
 */
package com.vellavio;

import com.vellavio.repository.KeyedSource;

import rx.Observable;
import rx.Scheduler;

public class DiskLoader extends BaseLoader<String> {

    private final KeyedSource source;
    private Scheduler subscribeScheduler;
    private Scheduler observeScheduler;

    public DiskLoader(KeyedSource source, Scheduler subscribeScheduler,
                      Scheduler observeScheduler) {
        this.source = source;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public Observable<String> load(String criteria) {
        // The criteria passes straight through as the key, and the scheduling operators wrap the
        // source's observable without changing its values.
        return source.fetchByKey(criteria).subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }
}
