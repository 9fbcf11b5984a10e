// Stand-in for the shrunk name of Kotlin's UnsafeLazyImpl, as AndroidUtils.lazy makes it: computes the value once.
package ad;

import kotlin.jvm.functions.Function0;

public class UnsafeLazyImpl<T> implements Lazy<T> {
    private Function0<? extends T> initializer;
    private T value;

    public UnsafeLazyImpl(Function0<? extends T> initializer) {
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
}
