// Stand-in for Fresco's entry point (com.facebook.drawee.a.a.a_2): a(...) sets up the image
// pipeline once, b() returns it.
package com.facebook.drawee.a.a;

import android.content.Context;

import com.facebook.imagepipeline.b.a.PipelineConfig;
import com.facebook.imagepipeline.f.c_2;

public final class a_2 {
    private static volatile c_2 pipeline;

    private a_2() {
    }

    /** Initializes the pipeline with this config. */
    public static void a(Context context, PipelineConfig config) {
        pipeline = new c_2(config);
    }

    /** The pipeline; a(...) must have been called first. */
    public static c_2 b() {
        c_2 current = pipeline;
        if (current == null) {
            throw new IllegalStateException("image pipeline not initialized");
        }
        return current;
    }
}
