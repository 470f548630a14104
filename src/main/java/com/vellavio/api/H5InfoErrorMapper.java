package com.vellavio.api;

import com.vellavio.entities.H5Info;
import com.vellavio.entities.Response;

class H5InfoErrorMapper implements f.c.d_2<Throwable, Response<H5Info>> {

    final AppRepository repository;

    H5InfoErrorMapper(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public Response<H5Info> a(Throwable throwable) {
        // Any failure becomes code -1, so the version mapper emits "0" instead of an error.
        Response<H5Info> response = new Response<>();
        response.setCode(-1);
        return response;
    }
}
