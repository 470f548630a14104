/*
 * Base for loaders: fetch forwards the criteria unchanged to the subclass's load.
 */
package com.vellavio;

import rx.Observable;

public abstract class BaseLoader<T> {

    public Observable<T> fetch(String criteria) {
        return load(criteria);
    }

    public abstract Observable<T> load(String criteria);
}
