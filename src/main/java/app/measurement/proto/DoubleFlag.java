/*
 * Defines a Double flag under a fixed key. String values are parsed, and text that cannot be
 * parsed is reported and mapped to null.
 */
package app.measurement.proto;

public final class DoubleFlag extends FlagBase
{
    public DoubleFlag(final FlagFactory flagFactory, final Double n) {
        super(flagFactory, "measurement.test.double_flag", n);
    }

    @Override
    public final Object parseValue(final Object o) {
        try {
            // A non-String argument fails the cast with a ClassCastException, and that exception
            // is not caught.
            return Double.parseDouble((String) o);
        }
        catch (final NumberFormatException ex) {
            reportInvalidValue();
            return null;
        }
    }
}
