// Stand-in for Retrofit 2's RxJavaCallAdapterFactory (retrofit2.adapter.rxjava.RxJavaCallAdapterFactory):
// e.av uses it to wrap each call as a deferred Observable (rx.Observable).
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
    <R> rx.Observable<R> a(Callable<R> call) {
        return rx.Observable.fromCallable(call);
    }
}
