/*
 * Scales an int by numerator/denominator, truncating, then adds offset.
 */
package app.ads;

public final class SizeUtils {
    public static int scale(final int value, final int numerator, final int denominator, final int offset) {
        // Multiplication comes first: scale(10, 3, 4, 1) gives 30 / 4 = 7, plus 1 = 8.
        return value * numerator / denominator + offset;
    }
}
