package com.vellavio.api;

import com.c.a.ao;

import com.vellavio.repository.KeyedSource;
import com.vellavio.repository.LookupSource;
import com.vellavio.repository.RemoteSource;

import e.av;
import e.ax;
import e.p;

import java.util.HashMap;

public class AppRepository implements RemoteSource, KeyedSource, LookupSource {
    private static final Object LOGIN_TAG = "login";

    private AppApi api;

    /**
     * Each instance builds its own HTTP client and API proxy.
     */
    public AppRepository() {
        ao okHttpClient = new ao();
        com.c.a.b.a_2 interceptor = new com.c.a.b.a_2();
        interceptor.a(com.c.a.b.b_2.BODY);
        okHttpClient.v().add(interceptor);
        api = new av()
                .a("https://appserver.example")
                .a(p.a())
                .a(ax.a())
                .a(okHttpClient)
                .a()
                .a(AppApi.class);
    }

    @Override
    public f.a_2<String> fetchAll() {
        // The mappers turn a failed request into code -1 and then into version "0".
        return api.requestAction("h5_info")
                .c(new H5InfoErrorMapper(this))
                .a(new H5InfoErrorLogger(this))
                .a(new H5InfoVersionMapper(this));
    }

    @Override
    public f.a_2<String> fetchByKey(String s) {
        // s is sent as the version field alongside the fixed act and platform values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("act", "tabs_config");
        params.put("platform", "android");
        params.put("version", s);
        return api.requestTabs(params)
                .c(new TabsErrorMapper(this))
                .a(new IgnoreErrorAction(this))
                .a(new TabsJsonMapper(this));
    }

    @Override
    public f.a_2<String> fetchLatest(String loginToken) {
        // Emits "1" only for code 0; any other code, including a failed request, gives "0".
        return api.requestWithToken(loginToken, "check_login")
                .c(new CheckLoginErrorMapper(this))
                .a(new CheckLoginMapper(this));
    }
}
