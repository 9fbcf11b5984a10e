// Stand-in for the shrunk name of Kotlin's Lazy, as AndroidUtils.lazy names it.
package ad;

public interface Lazy<T> {
    T getValue();
}
