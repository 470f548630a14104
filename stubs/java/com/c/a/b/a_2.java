// Stand-in for OkHttp 2's HttpLoggingInterceptor (com.squareup.okhttp.logging.HttpLoggingInterceptor):
// logs calls through android.util.Log. The Retrofit stand-in (e.av) hands each call to b(...).
package com.c.a.b;

import android.util.Log;

import java.util.Map;

public class a_2 {
    private static final String TAG = "OkHttp";
    private volatile b_2 level = b_2.NONE;

    /** setLevel(level) */
    public a_2 a(b_2 level) {
        this.level = level;
        return this;
    }

    /**
     * Logs one finished call: NONE logs nothing; BASIC the request line and the response status;
     * HEADERS adds the request headers; BODY adds the request and response bodies.
     */
    public void b(String method, String url, Map<String, String> headers, String requestBody,
                  int status, String responseBody) {
        b_2 l = level;
        if (l == b_2.NONE) {
            return;
        }
        Log.d(TAG, "--> " + method + " " + url);
        if (l == b_2.HEADERS || l == b_2.BODY) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                Log.d(TAG, h.getKey() + ": " + h.getValue());
            }
        }
        if (l == b_2.BODY) {
            Log.d(TAG, requestBody);
        }
        Log.d(TAG, "<-- " + status + " " + url);
        if (l == b_2.BODY && responseBody != null) {
            Log.d(TAG, responseBody);
        }
    }
}
