/*
 * Source that emits strings looked up by a key.
 */
package com.vellavio.repository;

import rx.Observable;

public interface KeyedSource {

    Observable<String> fetchByKey(String key);
}
