package repository

import androidx.paging.PagingSource
import com.meldavo.likes.sub4sub.models.SearchHistory

/**
 * Room DAO of the SearchHistory table: the videos searched, one row a video.
 */
interface SearchHistoryRepository {
    /** Stores a search; searching a video again replaces its row, and so its time. */
    suspend fun insert(searchHistory: SearchHistory)

    /** Newest first. */
    fun getSearchHistory(): PagingSource<Int, SearchHistory>
}
