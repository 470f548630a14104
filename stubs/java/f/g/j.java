// Stand-in for RxJava 1's Schedulers (rx.schedulers.Schedulers): the io scheduler.
package f.g;

public final class j {
    /** Schedulers.io() */
    public static f.k a() {
        return new f.k(rx.schedulers.Schedulers.io());
    }
}
