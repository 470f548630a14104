// Stand-in for Fresco's base data subscriber (com.facebook.c.e_2): routes a result to e(...) and a
// failure to f(...).
package com.facebook.c;

public abstract class e_2<T> implements i<T> {
    @Override
    public void a(f_2<T> dataSource) {
        // The library also closes the data source after a final result or a failure; nothing is
        // closed here.
        e(dataSource);
    }

    @Override
    public void b(f_2<T> dataSource) {
        f(dataSource);
    }

    protected abstract void e(f_2<T> dataSource);

    protected abstract void f(f_2<T> dataSource);
}
