/*
 * Builds, on each get, a new ExecutorListener that pairs the AdEventListener from source with
 * AdExecutors.DEFAULT. variant is stored and switched on, but every branch of the constructor and
 * of get does the same work.
 */
package app.ads;

import com.google.android.gms.internal.ads.bd_2;

public final class ProviderFactory implements InstanceFactory {
    public final int variant;
    public final InstanceProvider<AdEventListener> source;

    public ProviderFactory(final bd_2 module, final InstanceProvider source, final int variant) {
        this.variant = variant;
        if (variant != 1) {
            if (variant != 2) {
                this.source = source;
                return;
            }
            this.source = source;
            return;
        }
        this.source = source;
    }

    /**
     * source.get() is called anew on each call, so whether listeners are shared across wrappers
     * depends on that provider.
     */
    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                final AdEventListener listener = this.source.get();
                return new ExecutorListener<>(listener, AdExecutors.DEFAULT);
            }
            case 1: {
                final AdEventListener listener = this.source.get();
                return new ExecutorListener<>(listener, AdExecutors.DEFAULT);
            }
            default: {
                final AdEventListener listener = this.source.get();
                return new ExecutorListener<>(listener, AdExecutors.DEFAULT);
            }
        }
    }
}
