/*
 * Maps a check_login Response to one flag string: "1" when the code is 0, and "0" for any other
 * code, including the -1 that CheckLoginErrorMapper supplies after a failure.
 */
package com.vellavio.api;

import com.vellavio.entities.Response;

import rx.Observable;
import rx.functions.Func1;

class CheckLoginMapper implements Func1<Response, Observable<String>> {

    final AppRepository repository;

    CheckLoginMapper(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<String> call(Response response) {
        Observable<String> ret;
        if (response.getCode() == 0) {
            ret = Observable.just("1");
        } else {
            ret = Observable.just("0");
        }
        return ret;
    }
}
