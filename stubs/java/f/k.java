// Stand-in for RxJava 1's Scheduler (rx.Scheduler): holds the real rx.Scheduler.
package f;

public class k {
    final rx.Scheduler a;

    public k(rx.Scheduler scheduler) {
        this.a = scheduler;
    }
}
