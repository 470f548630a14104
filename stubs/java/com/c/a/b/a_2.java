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

    /** Logs one finished call: NONE logs nothing; BODY the request and response with their bodies. */
    public void b(String method, String url, Map<String, String> headers, String requestBody,
                  int status, String responseBody) {
        if (level == b_2.NONE) {
            return;
        }
        Log.d(TAG, "--> " + method + " " + url);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            Log.d(TAG, h.getKey() + ": " + h.getValue());
        }
        Log.d(TAG, requestBody);
        Log.d(TAG, "<-- " + status + " " + url);
        if (responseBody != null) {
            Log.d(TAG, responseBody);
        }
    }
}
