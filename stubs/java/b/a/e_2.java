// Stand-in for Dagger 2's ScopedProvider / DoubleCheck (dagger.internal): a provider that creates once and caches.
package b.a;

public final class e_2 {
    private static final Object UNSET = new Object();

    /** create(factory): the value is made on the first get() and returned from then on. */
    public static <T> javax.inject.Provider<T> a(b.a.a_2<T> factory) {
        d_2.a(factory);
        return new javax.inject.Provider<T>() {
            private volatile Object value = UNSET;

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                Object v = value;
                if (v == UNSET) {
                    synchronized (this) {
                        v = value;
                        if (v == UNSET) {
                            v = factory.get();
                            value = v;
                        }
                    }
                }
                return (T) v;
            }
        };
    }
}
