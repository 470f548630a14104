// Stand-in for Fresco's data subscriber interface (com.facebook.c.i): told when a data source
// has its result or has failed.
package com.facebook.c;

/**
 * Only result and failure are reported; the library's subscriber is also told of cancellation and
 * progress.
 */
public interface i<T> {
    /** The data source has a new result. */
    void a(f_2<T> dataSource);

    /** The data source has failed. */
    void b(f_2<T> dataSource);
}
