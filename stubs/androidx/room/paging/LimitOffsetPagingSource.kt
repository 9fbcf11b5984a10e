// Replacement for room-paging's LimitOffsetPagingSource (room-paging isn't served): pages a Room
// query by LIMIT and OFFSET, keyed by the offset, and is invalidated when its tables change.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {
    private val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        db.invalidationTracker.addWeakObserver(observer)
    }

    /**
     * Unlike room-paging, which counts and reads in one transaction and fills itemsBefore and
     * itemsAfter, this stub runs two separate queries and gives no counts.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            if (invalid) return@withContext LoadResult.Invalid()
            val key = params.key ?: 0
            // A prepend ends just before the first loaded row.
            val offset = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
            val limit = if (params is LoadParams.Prepend) key - offset else params.loadSize
            val count = query("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", emptyList()) { it.moveToFirst(); it.getInt(0) }
            val rows = query("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", listOf(limit, offset), ::convertRows)
            if (invalid) return@withContext LoadResult.Invalid()
            LoadResult.Page(
                data = rows,
                prevKey = if (offset > 0) offset else null,
                nextKey = if (offset + rows.size < count) offset + rows.size else null,
            )
        }

    private fun <R> query(sql: String, extraArgs: List<Int>, read: (Cursor) -> R): R {
        val statement = RoomSQLiteQuery.acquire(sql, sourceQuery.argCount + extraArgs.size)
        statement.copyArgumentsFrom(sourceQuery)
        extraArgs.forEachIndexed { i, arg -> statement.bindLong(sourceQuery.argCount + i + 1, arg.toLong()) }
        try {
            db.query(statement).use { return read(it) }
        } finally {
            statement.release()
        }
    }

    /** Loads around the last item that was shown; the first page's prevKey is its offset. */
    override fun getRefreshKey(state: PagingState<Int, Value>): Int? = state.anchorPosition?.let {
        // Unlike room-paging, which uses anchorPosition minus half of initialLoadSize, clipped at
        // 0, this stub first adds the first loaded page's prevKey.
        maxOf(0, (state.pages.firstOrNull()?.prevKey ?: 0) + it - state.config.initialLoadSize / 2)
    }

    protected abstract fun convertRows(cursor: Cursor): List<Value>
}
