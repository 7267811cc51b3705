// Stand-in for Kotlin's intrinsics (shrunk name t3.i_2): parameter null checks and null-safe
// equality.
package t3;

public final class i_2 {

    public static void j(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean a(Object x, Object y) {
        return x == null ? y == null : x.equals(y);
    }
}
