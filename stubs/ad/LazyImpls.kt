// Stand-ins for Kotlin's SynchronizedLazyImpl and SafePublicationLazyImpl, which the standard library
// keeps package-private, as AndroidUtils.lazy makes them: each hands on to the library's own lazy.
package ad

class SynchronizedLazyImpl<T>(initializer: () -> T, lock: Any?, @Suppress("UNUSED_PARAMETER") mask: Int) :
    Lazy<T> by lazy(lock, initializer)

class SafePublicationLazyImpl<T>(initializer: () -> T) : Lazy<T> by lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
