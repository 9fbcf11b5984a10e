/*
 * Pairs a key format of any type with an int version in two final fields set once by the
 * constructor.
 */
package app.ads;

public final class KeyTemplate<KeyFormatProtoT> {
    public final KeyFormatProtoT keyFormat;
    public final int version;

    public KeyTemplate(final KeyFormatProtoT keyFormat, final int version) {
        this.keyFormat = keyFormat;
        this.version = version;
    }
}
