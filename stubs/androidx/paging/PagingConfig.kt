// Replacement for Paging 3's PagingConfig (androidx.paging 3 isn't served).
package androidx.paging

/**
 * Unlike Paging 3, there is no maxSize, so pages are never dropped, and no argument checks.
 */
class PagingConfig(
    val pageSize: Int,
    val prefetchDistance: Int = pageSize,
    val enablePlaceholders: Boolean = true,
    val initialLoadSize: Int = pageSize * 3,
)
