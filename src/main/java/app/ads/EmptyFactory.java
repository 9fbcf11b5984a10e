/*
 * Exposes one shared FactoryType through INSTANCE; the class declares no state.
 */
package app.ads;

public final class EmptyFactory implements FactoryType {
    public static final FactoryType INSTANCE = new EmptyFactory();
}
