/*
 * Maps an h5_info Response to one version string: the result's version field when the code is 0,
 * otherwise "0". This also covers the -1 Response built by H5InfoErrorMapper.
 */
package com.vellavio.api;

import com.vellavio.entities.H5Info;
import com.vellavio.entities.Response;

import rx.Observable;
import rx.functions.Func1;

class H5InfoVersionMapper implements Func1<Response<H5Info>, Observable<String>> {

    final AppRepository repository;

    H5InfoVersionMapper(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<String> call(Response<H5Info> h5InfoResponse) {
        Observable<String> ret;
        if (h5InfoResponse.getCode() == 0) {
            ret = Observable.just(h5InfoResponse.getResult().version);
        } else {
            ret = Observable.just("0");
        }
        return ret;
    }
}
