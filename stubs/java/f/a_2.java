// Stand-in for RxJava 1's Observable (rx.Observable): a thin wrapper handing on to io.reactivex:rxjava:1.3.8.
package f;

public class a_2<T> {
    final rx.Observable<T> o;

    public a_2(rx.Observable<T> o) {
        this.o = o;
    }

    /** just(value) */
    public static <T> a_2<T> a(T value) {
        return new a_2<>(rx.Observable.just(value));
    }

    /** subscribeOn */
    public a_2<T> a(k scheduler) {
        return new a_2<>(o.subscribeOn(scheduler.a));
    }

    /** observeOn */
    public a_2<T> b(k scheduler) {
        return new a_2<>(o.observeOn(scheduler.a));
    }

    /** onErrorReturn */
    public a_2<T> c(f.c.d_2<Throwable, T> resume) {
        return new a_2<>(o.onErrorReturn(resume::a));
    }

    /** doOnError */
    public a_2<T> a(f.c.b_2<Throwable> onError) {
        return new a_2<>(o.doOnError(onError::a));
    }

    /** flatMap */
    public <R> a_2<R> a(f.c.d_2<T, a_2<R>> mapper) {
        return new a_2<>(o.flatMap(t -> mapper.a(t).o));
    }

    /**
     * subscribe(onNext). An error reaching here without a handler is logged and swallowed, so it is
     * never thrown on a scheduler thread.
     */
    public t b(f.c.b_2<T> onNext) {
        return new t(o.subscribe(onNext::a,
                e -> android.util.Log.w("Observable", "error with no handler", e)));
    }
}
