// Stand-in for Fresco's data source (com.facebook.c.f_2): one result or one failure, handed to
// each subscriber through the executor it subscribed with.
package com.facebook.c;

import com.facebook.common.i.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class f_2<T> {
    private final List<i<T>> subscribers = new ArrayList<>();
    private final List<Executor> executors = new ArrayList<>();
    private boolean finished;
    private T result;
    private Throwable failure;

    /** Subscribes; a data source that has already finished tells the subscriber at once. */
    public void a(i<T> subscriber, Executor executor) {
        synchronized (this) {
            if (!finished) {
                subscribers.add(subscriber);
                executors.add(executor);
                return;
            }
        }
        notify(subscriber, executor);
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

    /** Used by the pipeline: stores the result and tells every subscriber. */
    public void deliverResult(T value) {
        finish(value, null);
    }

    /** Used by the pipeline: stores the failure and tells every subscriber. */
    public void deliverFailure(Throwable cause) {
        finish(null, cause);
    }

    private void finish(T value, Throwable cause) {
        List<i<T>> toTell;
        List<Executor> via;
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            result = value;
            failure = cause;
            toTell = new ArrayList<>(subscribers);
            via = new ArrayList<>(executors);
            subscribers.clear();
            executors.clear();
        }
        for (int n = 0; n < toTell.size(); n++) {
            notify(toTell.get(n), via.get(n));
        }
    }

    private void notify(i<T> subscriber, Executor executor) {
        final boolean failed;
        synchronized (this) {
            failed = failure != null;
        }
        executor.execute(() -> {
            if (failed) {
                subscriber.b(this);
            } else {
                subscriber.a(this);
            }
        });
    }
}
