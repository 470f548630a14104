// Stand-in for Retrofit 2's RxJavaCallAdapterFactory (retrofit2.adapter.rxjava.RxJavaCallAdapterFactory):
// e.av uses it to wrap each call as a deferred Observable (f.a_2).
package e;

import java.util.concurrent.Callable;

public final class ax {
    private ax() {
    }

    /** create() */
    public static ax a() {
        return new ax();
    }

    /** The call runs when subscribed, on the subscribe scheduler; a thrown exception goes to onError. */
    <R> f.a_2<R> a(Callable<R> call) {
        return new f.a_2<>(rx.Observable.fromCallable(call));
    }
}
