/*
 * Loads strings from a LookupSource by criteria, running the lookup on one scheduler and
 * delivering results on another.
 */
package com.vellavio;

import com.vellavio.repository.LookupSource;

import rx.Observable;
import rx.Scheduler;

public class CacheLoader extends BaseLoader<String> {

    private final LookupSource source;
    private Scheduler subscribeScheduler;
    private Scheduler observeScheduler;

    public CacheLoader(LookupSource source, Scheduler subscribeScheduler,
                       Scheduler observeScheduler) {
        this.source = source;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public Observable<String> load(String criteria) {
        // subscribeOn picks where fetchLatest's work runs, and observeOn picks where subscribers
        // receive each value.
        return source.fetchLatest(criteria).subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }
}
