// Stand-in for Dagger 2's Factory (dagger.internal.Factory).
package b.a;

public interface a_2<T> extends javax.inject.Provider<T> {
}
