// Stand-in for Kotlin's SynchronizedLazyImpl, which the standard library keeps package-private, as
// AndroidUtils.lazy makes it: computes the value once.
package ad;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public class SynchronizedLazyImpl<T> implements Lazy<T> {
    private Function0<? extends T> initializer;
    private T value;

    public SynchronizedLazyImpl(Function0<? extends T> initializer, Object lock, int mask) {
        this.initializer = initializer;
    }

    @Override
    public synchronized T getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return initializer == null;
    }
}
