package com.vellavio.api;

import com.vellavio.entities.Response;

class CheckLoginErrorMapper implements f.c.d_2<Throwable, Response> {

    final AppRepository repository;

    CheckLoginErrorMapper(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public Response a(Throwable throwable) {
        // Code -1 makes CheckLoginMapper emit "0" for a failed check.
        Response response = new Response();
        response.setCode(-1);
        return response;
    }
}
