// Stand-in for Dagger 2's Preconditions (dagger.internal.Preconditions): non-null checks.
package b.a;

public final class d_2 {
    /** checkNotNull(ref) */
    public static <T> T a(T ref) {
        if (ref == null) {
            throw new NullPointerException();
        }
        return ref;
    }

    /** checkNotNull(ref, message) */
    public static <T> T a(T ref, String message) {
        if (ref == null) {
            throw new NullPointerException(message);
        }
        return ref;
    }
}
