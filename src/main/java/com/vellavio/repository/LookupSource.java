/*
 * Source that emits strings for a criteria string through fetchLatest.
 */
package com.vellavio.repository;

import rx.Observable;

public interface LookupSource {

    Observable<String> fetchLatest(String criteria);
}
