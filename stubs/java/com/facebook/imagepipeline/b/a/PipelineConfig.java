// Stand-in for Fresco's image pipeline config (made by com.facebook.imagepipeline.b.a.a_2): the
// application context and the HTTP client handed in.
package com.facebook.imagepipeline.b.a;

import android.content.Context;

public class PipelineConfig {
    public final Context context;
    /** Held only: images are fetched with HttpURLConnection. */
    public final com.squareup.okhttp.OkHttpClient client;

    PipelineConfig(Context context, com.squareup.okhttp.OkHttpClient client) {
        this.context = context;
        this.client = client;
    }

    /** Builder returned by a_2.a(Context, OkHttpClient). */
    public static class Builder {
        private final Context context;
        private final com.squareup.okhttp.OkHttpClient client;

        Builder(Context context, com.squareup.okhttp.OkHttpClient client) {
            this.context = context;
            this.client = client;
        }

        /** Builds the config. */
        public PipelineConfig a() {
            return new PipelineConfig(context, client);
        }
    }
}
