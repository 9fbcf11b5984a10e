package com.meldavo.likes.sub4sub.db

import android.view.View
import android.view.ViewGroup
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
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
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Sub4SubDatabaseTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Sub4SubDatabase::class.java, "sub4sub.db")
        .addCallback(Sub4SubDatabaseCallback())
        .fallbackToDestructiveMigration()
        .build()

    @After
    fun close() = db.close()

    private class HistoryAdapter : PagingDataAdapter<SearchHistory, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<SearchHistory>() {
            override fun areItemsTheSame(oldItem: SearchHistory, newItem: SearchHistory) = oldItem.videoId == newItem.videoId
            override fun areContentsTheSame(oldItem: SearchHistory, newItem: SearchHistory) = oldItem == newItem
        }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        fun show(position: Int) = getItem(position)
        fun items() = (0 until itemCount).map { getItem(it)!!.videoId }
    }

    private suspend fun HistoryAdapter.awaitCount(count: Int) = withTimeout(5000) {
        while (itemCount != count) yield()
    }

    @Test
    fun searchHistoryPagesNewestFirstAndFollowsNewSearches() = runBlocking {
        repeat(12) { db.settingsDao().insert(SearchHistory("video$it", 1000L + it)) }
        db.settingsDao().insert(SearchHistory("video0", 2000L))
        val adapter = HistoryAdapter()
        val job = launch {
            Pager(PagingConfig(pageSize = 10)) { db.settingsDao().getSearchHistory() }.flow
                .collectLatest { adapter.submitData(it) }
        }
        adapter.awaitCount(12)
        assertEquals(listOf("video0", "video11", "video10"), adapter.items().take(3))

        db.settingsDao().insert(SearchHistory("video12", 3000L))
        adapter.awaitCount(13)
        assertEquals("video12", adapter.items().first())
        job.cancel()
    }

    @Test
    fun searchHistoryIsReadAPageAtATime() = runBlocking {
        repeat(25) { db.settingsDao().insert(SearchHistory("video$it", 1000L + it)) }
        val adapter = HistoryAdapter()
        val job = launch {
            Pager(PagingConfig(pageSize = 10, initialLoadSize = 10, prefetchDistance = 2)) { db.settingsDao().getSearchHistory() }.flow
                .collectLatest { adapter.submitData(it) }
        }
        adapter.awaitCount(10)
        adapter.show(5)
        yield()
        assertEquals(10, adapter.itemCount)
        adapter.show(8)
        adapter.awaitCount(20)
        adapter.show(19)
        adapter.awaitCount(25)
        assertEquals((24 downTo 0).map { "video$it" }, adapter.items())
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
            assertEquals(listOf("r3", "r2"), source.loadRange(0, 2).map { it.id })
            assertEquals(listOf("r1"), source.loadRange(2, 2).map { it.id })
        }
        assertEquals(RemoteKey("r2", null, 3), db.couponDao().remoteKeyByKeyId("r2"))

        db.campaignDao().clear(running = true)
        db.couponDao().clear()
        val completedSource = db.campaignDao().campaigns(running = false).create() as LimitOffsetDataSource<Campaign>
        withContext(Dispatchers.IO) {
            assertEquals(0, (db.campaignDao().campaigns(running = true).create() as LimitOffsetDataSource<Campaign>).countItems())
            assertEquals(listOf(completed), completedSource.loadRange(0, 10))
        }
        assertNull(db.couponDao().remoteKeyByKeyId("r2"))
    }
}
