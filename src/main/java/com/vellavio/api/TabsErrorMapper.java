/*
 * Turns a failed tabs_config call into a Response<TabsResult> with only code -1, so TabsJsonMapper
 * emits an empty string instead of the stream failing.
 */
package com.vellavio.api;

import com.vellavio.entities.Response;
import com.vellavio.entities.TabsResult;

import rx.functions.Func1;

class TabsErrorMapper implements Func1<Throwable, Response<TabsResult>> {

    final AppRepository repository;

    TabsErrorMapper(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public Response<TabsResult> call(Throwable throwable) {
        Response<TabsResult> response = new Response<>();
        response.setCode(-1);
        return response;
    }
}
