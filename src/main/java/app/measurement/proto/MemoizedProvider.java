/*
 * Exposes a shared INSTANCE created at class load. Its get() forwards to a RawProvider that is
 * wrapped in an InstanceProvider and passed through Providers.memoize.
 */
package app.measurement.proto;

public final class MemoizedProvider implements Provider<ProviderValue>
{
    public static final MemoizedProvider INSTANCE;

    public final Provider<ProviderValue> provider;

    public MemoizedProvider()
    {
        this.provider = Providers.memoize(new InstanceProvider<>(new RawProvider()));
    }

    @Override
    public final ProviderValue get()
    {
        return provider.get();
    }

    static
    {
        INSTANCE = new MemoizedProvider();
    }
}
