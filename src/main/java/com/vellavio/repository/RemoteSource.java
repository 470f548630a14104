/*
 * Source that emits all its strings through fetchAll, which takes no argument.
 */
package com.vellavio.repository;

import rx.Observable;

public interface RemoteSource {

    Observable<String> fetchAll();
}
