package com.vellavio;

import com.vellavio.repository.RemoteSource;

import f.k;

public class NetworkLoader extends BaseLoader<String> {

    private final RemoteSource source;
    private final k scheduler;

    public NetworkLoader(RemoteSource source, k scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public f.a_2<String> load(String criteria) {
        f.a_2<String> obs = source.fetchAll();
        f.a_2<String> observable = obs.a(scheduler);
        return observable.b(scheduler);
    }
}
