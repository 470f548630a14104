/*
 * Writes a fixed marker line to standard output when called; the Throwable it receives is not
 * printed or inspected.
 */
package com.vellavio.api;

import rx.functions.Action1;

class H5InfoErrorLogger implements Action1<Throwable> {

    final AppRepository repository;

    H5InfoErrorLogger(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public void call(Throwable throwable) {
        System.out.println(">>>>>>错误处理............h5");
    }
}
