// Stand-in for Dagger 2's MembersInjectors (dagger.internal.MembersInjectors).
package b.a;

public final class b_2 {
    /** noOp(): an injector that injects nothing. */
    public static <T> b.a_2<T> a() {
        return instance -> { };
    }

    /** injectMembers(injector, instance): injects and returns the instance. */
    public static <T> T a(b.a_2<T> injector, T instance) {
        injector.a(instance);
        return instance;
    }
}
