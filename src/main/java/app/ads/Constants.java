/*
 * Holds one shared AdOption, built with the argument 3, as the default options.
 */
package app.ads;

public final class Constants {
    public static final AdOption defaultOptions;

    static {
        defaultOptions = new AdOption(3);
    }
}
