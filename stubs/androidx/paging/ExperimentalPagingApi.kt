// Replacement for Paging 3's ExperimentalPagingApi marker (androidx.paging 3 isn't served).
package androidx.paging

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalPagingApi
