// Stand-in for Dagger 2's MembersInjector (dagger.MembersInjector).
package b;

public interface a_2<T> {
    /** injectMembers(instance) */
    void a(T instance);
}
