// Stand-in for RxJava 1's Subscription (rx.Subscription), handing on to io.reactivex:rxjava:1.3.8.
package f;

public class t {
    private final rx.Subscription s;

    t(rx.Subscription s) {
        this.s = s;
    }

    /** unsubscribe */
    public void s_() {
        s.unsubscribe();
    }
}
