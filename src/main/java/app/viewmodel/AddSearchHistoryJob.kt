/*
 * Saves a search query to the local database as a SearchHistory entry stamped with the current
 * wall-clock time in milliseconds.
 */
package app.viewmodel

import com.meldavo.likes.sub4sub.models.SearchHistory
import com.meldavo.likes.sub4sub.viewmodels.SearchVideoViewModel

class AddSearchHistoryJob(private val query: String, private val searchVideoViewModel: SearchVideoViewModel) {
    suspend fun invoke() {
        val newSearchQuery = SearchHistory(query, System.currentTimeMillis())
        searchVideoViewModel.database.settingsDao().insert(newSearchQuery)
    }
}
