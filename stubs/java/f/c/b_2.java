// Stand-in for RxJava 1's Action1 (rx.functions.Action1).
package f.c;

public interface b_2<T> {
    void a(T t);
}
