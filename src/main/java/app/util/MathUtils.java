/*
 * Adds four ints; overflow wraps as in plain int addition.
 */
package app.util;

public final class MathUtils {
    // Sum of four ints.
    public static int sum(
            int i,
            int i2,
            int i3,
            int i4
    ) {
        return i + i2 + i3 + i4;
    }
}
