/*
 * Pages search history rows from the settings DAO ten at a time. cachedIn keeps the loaded pages
 * in viewModelScope, so new collectors reuse them instead of running the query again.
 */
package com.meldavo.likes.sub4sub.viewmodels

import androidx.lifecycle.ViewModel
import androidx.paging.PagingConfig
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.lifecycle.viewModelScope
import com.meldavo.likes.sub4sub.db.Sub4SubDatabase
import com.meldavo.likes.sub4sub.models.SearchHistory
import kotlinx.coroutines.flow.Flow

class SearchVideoViewModel(
    val database: Sub4SubDatabase): ViewModel() {
    var searchQuery = ""

    val searchHistory: Flow<PagingData<SearchHistory>> = Pager(PagingConfig(pageSize = 10)) {
        database.settingsDao().getSearchHistory()
    }.flow.cachedIn(viewModelScope)
}
