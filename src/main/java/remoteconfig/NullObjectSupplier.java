/*
 * Singleton supplier whose get reads RandomHolder.random but always returns null.
 */
package remoteconfig;

import java.util.Random;

public final class NullObjectSupplier implements y9.b_2 {
    public static final NullObjectSupplier INSTANCE = new NullObjectSupplier();

    @Override // y9.b_2
    public final Object get() {
        Random random = RandomHolder.random;
        return null;
    }
}
