// Stand-in for OkHttp 2's HttpLoggingInterceptor.Level (com.squareup.okhttp.logging.HttpLoggingInterceptor.Level).
package com.c.a.b;

public enum b_2 {
    NONE, BODY
}
