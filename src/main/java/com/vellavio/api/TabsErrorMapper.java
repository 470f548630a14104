package com.vellavio.api;

import com.vellavio.entities.Response;
import com.vellavio.entities.TabsResult;

class TabsErrorMapper implements f.c.d_2<Throwable, Response<TabsResult>> {

    final AppRepository repository;

    TabsErrorMapper(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public Response<TabsResult> a(Throwable throwable) {
        // Failure becomes code -1, which TabsJsonMapper turns into an empty string.
        Response<TabsResult> response = new Response<>();
        response.setCode(-1);
        return response;
    }
}
