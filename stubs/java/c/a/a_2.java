// Stand-in for javax.inject.Provider.
package c.a;

public interface a_2<T> {
    /** get() */
    T b();
}
