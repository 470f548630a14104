// Stand-in for Fresco's closeable reference (com.facebook.common.i.a_2): a handle to a value that
// each holder closes once; a closed handle can no longer be read or cloned.
package com.facebook.common.i;

import java.io.Closeable;

public class a_2<T> implements Closeable {
    private final T value;
    private boolean closed;

    public a_2(T value) {
        this.value = value;
    }

    /** The value. */
    public synchronized T a() {
        if (closed) {
            throw new IllegalStateException("reference already closed");
        }
        return value;
    }

    /** A new handle to the same value. */
    public synchronized a_2<T> b() {
        if (closed) {
            throw new IllegalStateException("reference already closed");
        }
        return new a_2<>(value);
    }

    @Override
    public synchronized void close() {
        // Only this handle is marked; the value is never freed, whereas the library frees it when
        // the last clone closes.
        closed = true;
    }
}
