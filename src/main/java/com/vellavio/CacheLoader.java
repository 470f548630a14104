package com.vellavio;

import com.vellavio.repository.LookupSource;

import f.k;

public class CacheLoader extends BaseLoader<String> {

    private final LookupSource source;
    private k subscribeScheduler;
    private k observeScheduler;

    public CacheLoader(LookupSource source, k subscribeScheduler,
                       k observeScheduler) {
        this.source = source;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public f.a_2<String> load(String criteria) {
        f.a_2<String> obs = source.fetchLatest(criteria);
        f.a_2<String> observable = obs.a(subscribeScheduler);
        return observable.b(observeScheduler);
    }
}
