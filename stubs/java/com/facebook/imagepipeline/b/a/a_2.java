// Stand-in for Fresco's OkHttp pipeline config factory (com.facebook.imagepipeline.b.a.a_2).
package com.facebook.imagepipeline.b.a;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** A config builder for this context and HTTP client. */
    public static PipelineConfig.Builder a(Context context, com.squareup.okhttp.OkHttpClient client) {
        Context app = context.getApplicationContext();
        return new PipelineConfig.Builder(app != null ? app : context, client);
    }
}
