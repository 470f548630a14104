/*
 * Serializes a successful tabs_config result to JSON text with a new Gson instance, and emits an
 * empty string for any other code.
 */
package com.vellavio.api;

import com.google.gson.Gson;
import com.vellavio.entities.Response;
import com.vellavio.entities.TabsResult;

import rx.Observable;
import rx.functions.Func1;

class TabsJsonMapper implements Func1<Response<TabsResult>, Observable<String>> {

    final AppRepository repository;

    TabsJsonMapper(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<String> call(Response<TabsResult> tabsResultResponse) {
        // A null Response counts as code -1, so it takes the empty-string branch instead of
        // throwing on getCode.
        int code = tabsResultResponse != null ? tabsResultResponse.getCode() : -1;
        Observable<String> observable;
        if (code == 0) {
            TabsResult result = tabsResultResponse.getResult();
            String s = new Gson().toJson(result);
            observable = Observable.just(s);
        } else {
            observable = Observable.just("");
        }
        return observable;
    }
}
