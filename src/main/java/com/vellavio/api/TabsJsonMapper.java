package com.vellavio.api;

import com.google.gson.Gson;
import com.vellavio.entities.Response;
import com.vellavio.entities.TabsResult;

class TabsJsonMapper implements f.c.d_2<Response<TabsResult>, f.a_2<String>> {

    final AppRepository repository;

    TabsJsonMapper(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public f.a_2<String> a(Response<TabsResult> tabsResultResponse) {
        // A null response is handled like a failure, as code -1.
        int code = tabsResultResponse != null ? tabsResultResponse.getCode() : -1;
        f.a_2<String> observable;
        // Code 0 emits the result as JSON; any other code emits an empty string.
        if (code == 0) {
            TabsResult result = tabsResultResponse.getResult();
            String s = new Gson().toJson(result);
            observable = f.a_2.a(s);
        } else {
            observable = f.a_2.a("");
        }
        return observable;
    }
}
