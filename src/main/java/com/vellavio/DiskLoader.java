package com.vellavio;

import com.vellavio.repository.KeyedSource;

import f.k;

public class DiskLoader extends BaseLoader<String> {

    private final KeyedSource source;
    private k subscribeScheduler;
    private k observeScheduler;

    public DiskLoader(KeyedSource source, k subscribeScheduler,
                      k observeScheduler) {
        this.source = source;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public f.a_2<String> load(String criteria) {
        f.a_2<String> obs = source.fetchByKey(criteria);
        f.a_2<String> observable = obs.a(subscribeScheduler);
        return observable.b(observeScheduler);
    }
}
