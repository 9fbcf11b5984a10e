// Stand-in for the shrunk name of Kotlin's Lazy, as AppUtils2.lazy names it.
package ad;

public interface Lazy<T> {
    T getValue();
}
