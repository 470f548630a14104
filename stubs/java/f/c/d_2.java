// Stand-in for RxJava 1's Func1 (rx.functions.Func1).
package f.c;

public interface d_2<T, R> {
    R a(T t);
}
