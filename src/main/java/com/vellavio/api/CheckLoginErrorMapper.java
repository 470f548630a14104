/*
 * Turns a failed check_login call into a Response with code -1, so CheckLoginMapper emits "0" and
 * the stream completes instead of failing.
 */
package com.vellavio.api;

import com.vellavio.entities.Response;

import rx.functions.Func1;

class CheckLoginErrorMapper implements Func1<Throwable, Response> {

    final AppRepository repository;

    CheckLoginErrorMapper(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public Response call(Throwable throwable) {
        Response response = new Response();
        response.setCode(-1);
        return response;
    }
}
