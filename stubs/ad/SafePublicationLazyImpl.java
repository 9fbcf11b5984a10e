// Stand-in for Kotlin's SafePublicationLazyImpl, which the standard library keeps package-private, as
// AndroidUtils.lazy makes it: computes the value once.
package ad;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public class SafePublicationLazyImpl<T> implements Lazy<T> {
    private Function0<? extends T> initializer;
    private T value;

    public SafePublicationLazyImpl(Function0<? extends T> initializer) {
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
