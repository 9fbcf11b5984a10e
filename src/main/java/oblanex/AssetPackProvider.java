/*
 * Supplies one of two asset-pack objects from four injected providers, chosen by the kind given at
 * construction. Kind 0 builds an AssetPackExtractor, and every other kind builds an
 * AssetPackStore. Some providers have their get called right away, while the others are passed on
 * wrapped in Providers.lazy.
 */
package oblanex;

import inject.ComponentProvider;
import inject.Providers;

public final class AssetPackProvider implements ComponentProvider
{
    public final int kind;

    public final ComponentProvider<com.google.android.play.core.oblanex.c_2> packProvider;

    public final ComponentProvider<FileStore> storeProvider;

    public final ComponentProvider<PackStateManager> stateProvider;

    public final ComponentProvider<PackSizeTracker> sizeProvider;

    /**
     * Both branches store the four providers unchanged, so only kind decides what get returns.
     */
    public AssetPackProvider(final ComponentProvider packProvider, final ComponentProvider storeProvider, final ComponentProvider stateProvider, final ComponentProvider sizeProvider, int i) {
        this.kind = i;
        if (i != 1) {
            this.packProvider = packProvider;
            this.storeProvider = storeProvider;
            this.stateProvider = stateProvider;
            this.sizeProvider = sizeProvider;
        }
        else {
            this.packProvider = packProvider;
            this.storeProvider = storeProvider;
            this.stateProvider = stateProvider;
            this.sizeProvider = sizeProvider;
        }
    }

    @Override
    public final java.lang.Object get() {
        switch (this.kind)
        {
            case 0: 
                return new AssetPackExtractor((com.google.android.play.core.oblanex.c_2)this.packProvider.get(), Providers.lazy(this.storeProvider), Providers.lazy(this.stateProvider), (PackSizeTracker)(Object)this.sizeProvider.get());
            default: 
                // For the store, the third provider's value is cast to PackSizeTracker and the
                // fourth provider is passed on lazily.
                return new AssetPackStore((com.google.android.play.core.oblanex.c_2)this.packProvider.get(), Providers.lazy(this.storeProvider), (PackSizeTracker)(Object)this.stateProvider.get(), Providers.lazy(this.sizeProvider));
        }
    }
}
