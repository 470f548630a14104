/*
 * Error callback for the tabs stream that does nothing with the Throwable, so the error passes on
 * unchanged.
 */
package com.vellavio.api;

import rx.functions.Action1;

class IgnoreErrorAction implements Action1<Throwable> {
    final AppRepository repository;

    IgnoreErrorAction(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public void call(Throwable throwable) {
        // Ignore any error throws
    }
}
