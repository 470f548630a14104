// Stand-in for Fresco's image pipeline config (made by com.facebook.imagepipeline.b.a.a_2): the
// application context and the HTTP client handed in.
package com.facebook.imagepipeline.b.a;

import android.content.Context;

public class PipelineConfig {
    public final Context context;
    /** Held only: images are fetched with HttpURLConnection. */
    public final com.c.a.ao client;

    PipelineConfig(Context context, com.c.a.ao client) {
        this.context = context;
        this.client = client;
    }

    /** Builder returned by a_2.a(Context, ao). */
    public static class Builder {
        private final Context context;
        private final com.c.a.ao client;

        Builder(Context context, com.c.a.ao client) {
            this.context = context;
            this.client = client;
        }

        /** Builds the config. */
        public PipelineConfig a() {
            return new PipelineConfig(context, client);
        }
    }
}
