// Stand-in for OkHttp 2's OkHttpClient (com.squareup.okhttp.OkHttpClient): only its interceptor list.
// The Retrofit stand-in (e.av) runs the interceptors in this list for each call it makes through the client.
package com.c.a;

import java.util.ArrayList;
import java.util.List;

public class ao {
    private final List<Object> interceptors = new ArrayList<>();

    /** interceptors(): the client's live, mutable interceptor list. */
    public List<Object> v() {
        return interceptors;
    }
}
