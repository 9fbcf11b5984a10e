/*
 * Checks the Room database behind search history and the campaign list cache. Each test runs on a
 * file-backed Sub4SubDatabase built with its callback and destructive migration, closed after the
 * test. The search history tests page through getSearchHistory with Pager and ItemsAdapter and
 * check its order, replacement and page-by-page loading. The cache test reads campaigns through
 * LimitOffsetDataSource on the IO dispatcher, since Room rejects queries on the main thread, and
 * reads remote keys by id.
 */
package com.meldavo.likes.sub4sub.db

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.Room
import androidx.room.paging.LimitOffsetDataSource
import org.robolectric.RuntimeEnvironment
import com.meldavo.likes.sub4sub.models.Campaign
import com.meldavo.likes.sub4sub.models.RemoteKey
import com.meldavo.likes.sub4sub.models.SearchHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ItemsAdapter

@RunWith(RobolectricTestRunner::class)
class Sub4SubDatabaseTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Sub4SubDatabase::class.java, "sub4sub.db")
        .addCallback(Sub4SubDatabaseCallback())
        .fallbackToDestructiveMigration()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun searchHistoryPagesNewestFirstAndFollowsNewSearches() = runBlocking {
        // The test inserts video0 to video11 at times 1000 to 1011. Searching video0 again at 2000
        // replaces its row, so there are still 12 rows, and video0 now comes first.
        repeat(12) { db.settingsDao().insert(SearchHistory("video$it", 1000L + it)) }
        db.settingsDao().insert(SearchHistory("video0", 2000L))
        val adapter = ItemsAdapter<SearchHistory> { it.videoId }
        val job = launch {
            Pager(PagingConfig(pageSize = 10)) { db.settingsDao().getSearchHistory() }.flow
                .collectLatest { adapter.submitData(it) }
        }
        adapter.awaitCount(12)
        assertEquals(listOf("video0", "video11", "video10"), adapter.items().take(3).map { it.videoId })

        // A new row invalidates the paging source, so the running Pager reloads and shows 13
        // items, newest first.
        db.settingsDao().insert(SearchHistory("video12", 3000L))
        adapter.awaitCount(13)
        assertEquals("video12", adapter.items().first().videoId)
        job.cancel()
    }

    @Test
    fun searchHistoryIsReadAPageAtATime() = runBlocking {
        repeat(25) { db.settingsDao().insert(SearchHistory("video$it", 1000L + it)) }
        val adapter = ItemsAdapter<SearchHistory> { it.videoId }
        val job = launch {
            Pager(PagingConfig(pageSize = 10, initialLoadSize = 10, prefetchDistance = 2)) { db.settingsDao().getSearchHistory() }.flow
                .collectLatest { adapter.submitData(it) }
        }
        adapter.awaitCount(10)
        // With 10 items loaded and a prefetch distance of 2, showing index 5 is 4 from the end, so
        // nothing loads. Index 8 is 1 from the end and pulls the next page of 10. Index 19 pulls
        // the last 5.
        adapter.show(5)
        yield()
        assertEquals(10, adapter.itemCount)
        adapter.show(8)
        adapter.awaitCount(20)
        adapter.show(19)
        adapter.awaitCount(25)
        assertEquals((24 downTo 0).map { "video$it" }, adapter.items().map { it.videoId })
        job.cancel()
    }

    @Test
    fun campaignCacheKeepsTheListPagesAndTheirRemoteKeys() = runBlocking {
        val running = (1..3).map { Campaign(id = "r$it", createdAt = it.toLong(), finishedAt = -1) }
        val completed = Campaign(id = "c1", createdAt = 9, finishedAt = 50)
        db.campaignDao().insertAll(running + completed)
        db.couponDao().insertAll(running.map { RemoteKey(it.id, prevKey = null, nextKey = 3) })

        val source = db.campaignDao().campaigns(running = true).create() as LimitOffsetDataSource<Campaign>
        withContext(Dispatchers.IO) {
            assertEquals(3, source.countItems())
            // With 3 running rows in newest-first order, the range at 0 with size 2 gives r3 and
            // r2. The range at 2 gives only r1, because the table ends there.
            assertEquals(listOf("r3", "r2"), source.loadRange(0, 2).map { it.id })
            assertEquals(listOf("r1"), source.loadRange(2, 2).map { it.id })
        }
        assertEquals(RemoteKey("r2", null, 3), db.couponDao().remoteKeyByKeyId("r2"))

        // Clearing the running campaigns empties only that list. The completed row and the remote
        // keys stay, and an unknown key id reads back as null.
        db.campaignDao().clear(running = true)
        val completedSource = db.campaignDao().campaigns(running = false).create() as LimitOffsetDataSource<Campaign>
        withContext(Dispatchers.IO) {
            assertEquals(0, (db.campaignDao().campaigns(running = true).create() as LimitOffsetDataSource<Campaign>).countItems())
            assertEquals(listOf(completed), completedSource.loadRange(0, 10))
        }
        assertNull(db.couponDao().remoteKeyByKeyId("unknown"))
    }
}
