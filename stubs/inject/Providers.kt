// Stand-ins for the provider types that the oblanex/ files name and the first commit doesn't hold.
package inject

fun interface ComponentProvider<T> {
    fun get(): T
}

fun interface LazyValue<T> {
    fun get(): T
}

object Providers {
    /** Asks provider once, on the first get, and keeps its value. */
    @JvmStatic
    fun <T> lazy(provider: ComponentProvider<T>): LazyValue<T> {
        val value by kotlin.lazy { provider.get() }
        return LazyValue { value }
    }
}
