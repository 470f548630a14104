// Stand-in for Fresco's data source (com.facebook.c.f_2): one result or one failure, handed to
// its subscriber through the executor it subscribed with.
package com.facebook.c;

import com.facebook.common.i.a_2;

import java.util.concurrent.Executor;

public class f_2<T> {
    private i<T> subscriber;
    private Executor executor;
    private boolean finished;
    private T result;
    private Throwable failure;

    /** Subscribes; a data source that has already finished tells the subscriber at once. */
    public void a(i<T> subscriber, Executor executor) {
        boolean tellNow;
        synchronized (this) {
            // Only one subscriber is held, and a later call replaces it; the library keeps every
            // subscriber and tells each one.
            this.subscriber = subscriber;
            this.executor = executor;
            tellNow = finished;
        }
        if (tellNow) {
            notifySubscriber();
        }
    }

    /** True once a result or a failure has been delivered. */
    public synchronized boolean b() {
        return finished;
    }

    /**
     * The result, or null before it arrives or after a failure. A closeable reference is handed
     * out as a fresh clone, which the caller closes.
     */
    @SuppressWarnings("unchecked")
    public synchronized T d() {
        if (result instanceof a_2) {
            return (T) ((a_2<?>) result).b();
        }
        return result;
    }

    /** Used by the pipeline: stores the result and tells the subscriber. */
    public void deliverResult(T value) {
        finish(value, null);
    }

    /** Used by the pipeline: stores the failure and tells the subscriber. */
    public void deliverFailure(Throwable cause) {
        finish(null, cause);
    }

    private void finish(T value, Throwable cause) {
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            result = value;
            failure = cause;
            if (subscriber == null) {
                return;
            }
        }
        notifySubscriber();
    }

    private void notifySubscriber() {
        final i<T> told;
        final Executor via;
        final boolean failed;
        synchronized (this) {
            told = subscriber;
            via = executor;
            failed = failure != null;
        }
        via.execute(() -> {
            if (failed) {
                told.b(this);
            } else {
                told.a(this);
            }
        });
    }
}
