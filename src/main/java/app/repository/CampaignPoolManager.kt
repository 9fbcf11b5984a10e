package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.paging.LimitOffsetDataSource
import app.firestore.UserDataSource
import com.meldavo.likes.sub4sub.db.Sub4SubDatabase
import com.meldavo.likes.sub4sub.models.Campaign
import com.meldavo.likes.sub4sub.models.CampaignIdsPool
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import paging.Result

/**
 * The campaign ids pool downloaded last, and the queue of campaign ids that the current action
 * serves from it. Made from another one with a Result, it is also the paging source of the user's
 * campaigns kept in the Room cache: running ones for Result.Success, completed ones otherwise.
 */
class CampaignPoolManager(
    val userDataSource: UserDataSource,
    val userRepository: UserRepository,
    val databaseManager: Sub4SubDatabase,
    val dispatcher: CoroutineDispatcher,
) : PagingSource<Int, Campaign>() {
    /**
     * replay = 1 lets a late collector get the current loading state at once.
     */
    internal val loadingState = MutableSharedFlow<Boolean>(replay = 1)
    val loadingFlow: SharedFlow<Boolean> = loadingState.asSharedFlow()

    internal val campaignIdsPoolState = MutableStateFlow(CampaignIdsPool())
    val campaignIdsPoolFlow: StateFlow<CampaignIdsPool> = campaignIdsPoolState.asStateFlow()

    /**
     * A concurrent queue whose iterators never throw ConcurrentModificationException.
     */
    val campaignIdQueue: MutableCollection<String> = ConcurrentLinkedQueue()

    private var filter: Result = Result.Success

    constructor(filter: Result, pager: CampaignPoolManager) :
        this(pager.userDataSource, pager.userRepository, pager.databaseManager, pager.dispatcher) {
        // This runs after the primary constructor. cachedCampaigns is lazy, so it reads this
        // filter, not the default.
        this.filter = filter
    }

    fun campaignPool(): CampaignIdsPool = campaignIdsPoolFlow.value

    /** The cached list; a change to the Campaign table invalidates it, and so this source. */
    private val cachedCampaigns by lazy {
        (databaseManager.campaignDao().campaigns(filter == Result.Success).create() as LimitOffsetDataSource<Campaign>)
            .also { it.addInvalidatedCallback { invalidate() } }
    }

    /** Keyed by offset in the cached list. */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Campaign> = withContext(dispatcher) {
        // The first load has no key and starts at offset 0.
        val key = params.key ?: 0
        // A prepend reads the items just before key. Example: key 20 with loadSize 30 gives offset
        // 0 and limit 20.
        val offset = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
        val limit = if (params is LoadParams.Prepend) key - offset else params.loadSize
        val campaigns = cachedCampaigns.loadRange(offset, limit)
        // Checked after loadRange because the table may change during the read. A stale page
        // returns Invalid, so paging reloads.
        if (cachedCampaigns.isInvalid) return@withContext LoadResult.Invalid()
        // prevKey is this page's start, from which a prepend reads backwards. nextKey appears only
        // when a full append or refresh page came back.
        LoadResult.Page(
            data = campaigns,
            prevKey = if (offset > 0) offset else null,
            nextKey = if (campaigns.size == limit && params !is LoadParams.Prepend) offset + limit else null,
        )
    }

    override fun getRefreshKey(state: PagingState<Int, Campaign>): Int? = state.anchorPosition?.let {
        // Centres the reload on the anchor. Example: prevKey 20, anchor 15 and initialLoadSize 30
        // give 20 + 15 − 15 = 20, never below 0.
        maxOf(0, (state.pages.firstOrNull()?.prevKey ?: 0) + it - state.config.initialLoadSize / 2)
    }
}
