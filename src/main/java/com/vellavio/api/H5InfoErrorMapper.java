/*
 * Turns a failed h5_info call into a Response<H5Info> with only its code set, to -1, so
 * H5InfoVersionMapper takes its "0" branch and does not read a result.
 */
package com.vellavio.api;

import com.vellavio.entities.H5Info;
import com.vellavio.entities.Response;

import rx.functions.Func1;

class H5InfoErrorMapper implements Func1<Throwable, Response<H5Info>> {

    final AppRepository repository;

    H5InfoErrorMapper(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public Response<H5Info> call(Throwable throwable) {
        Response<H5Info> response = new Response<>();
        response.setCode(-1);
        return response;
    }
}
