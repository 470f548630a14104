// Stand-in for Fresco's executors helper (com.facebook.common.c.k): b() runs each task at once on
// the calling thread.
package com.facebook.common.c;

import java.util.concurrent.Executor;

public final class k {
    private static final Executor CALLER_THREAD = Runnable::run;

    private k() {
    }

    public static Executor b() {
        return CALLER_THREAD;
    }
}
