// Replacement for Paging 3's LoadType, LoadState and CombinedLoadStates (androidx.paging 3 isn't
// served).
package androidx.paging

enum class LoadType { REFRESH, PREPEND, APPEND }

sealed class LoadState(val endOfPaginationReached: Boolean) {
    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached) {
        override fun equals(other: Any?) =
            other is NotLoading && other.endOfPaginationReached == endOfPaginationReached

        override fun hashCode() = endOfPaginationReached.hashCode()
        override fun toString() = "NotLoading(endOfPaginationReached=$endOfPaginationReached)"
    }

    object Loading : LoadState(false) {
        override fun toString() = "Loading"
    }

    /**
     * Equal only to itself in this stub; Paging 3's Error compares its error.
     */
    class Error(val error: Throwable) : LoadState(false) {
        override fun toString() = "Error(error=$error)"
    }
}

/** The states of the three load types; append is the one a footer shows. */
data class CombinedLoadStates(val refresh: LoadState, val prepend: LoadState, val append: LoadState)
