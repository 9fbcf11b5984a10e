package paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.firestore.campaignsByUserId
import app.repository.CampaignPoolManager
import com.meldavo.likes.sub4sub.db.Sub4SubDatabase
import com.meldavo.likes.sub4sub.models.Campaign
import com.meldavo.likes.sub4sub.models.RemoteKey

/**
 * Fetches the user's campaigns from Firestore, a query page at a time, into the Room cache that
 * CampaignPoolManager pages through: running ones for Result.Success, completed ones otherwise.
 * Each cached campaign keeps the cursor of the page after it.
 */
@OptIn(ExperimentalPagingApi::class)
class CampaignRemoteMediator(
    private val filter: Result,
    private val pager: CampaignPoolManager,
    private val databaseManager: Sub4SubDatabase,
) : RemoteMediator<Int, Campaign>() {
    override suspend fun load(loadType: LoadType, state: PagingState<Int, Campaign>): MediatorResult {
        val cursor = when (loadType) {
            // 0 stands for the first page; it is never stored as a previous key.
            LoadType.REFRESH -> 0L
            // Pages are only fetched forward, so nothing ever lies before the first one.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                // No items, no key for the last one, or a null next key all mean the last page was
                // already reached.
                val last = state.lastItemOrNull() ?: return MediatorResult.Success(endOfPaginationReached = true)
                databaseManager.couponDao().remoteKeyByKeyId(last.id)?.nextKey
                    ?: return MediatorResult.Success(endOfPaginationReached = true)
            }
        }
        return try {
            val campaigns = campaignsByUserId(pager.userDataSource, cursor, filter)
            // A short page means the query has no more: 20 rows ask for another page, 7 end the
            // list.
            val end = campaigns.size < PAGE_SIZE
            // The query orders running campaigns by createdAt and completed ones by finishedAt first.
            val nextKey = campaigns.lastOrNull()?.takeIf { !end }?.let { if (filter == Result.Success) it.createdAt else it.finishedAt }
            // Clears only on refresh, and only after the fetch succeeded, so a failed refresh
            // keeps the old cache.
            if (loadType == LoadType.REFRESH) databaseManager.campaignDao().clear(filter == Result.Success)
            // Keys are written before campaigns, so when the new rows appear the key of the last
            // one already exists.
            databaseManager.couponDao().insertAll(campaigns.map { RemoteKey(it.id, if (cursor > 0) cursor else null, nextKey) })
            databaseManager.campaignDao().insertAll(campaigns)
            MediatorResult.Success(endOfPaginationReached = end)
        } catch (e: Exception) {
            // Any failure, from Firestore or Room, becomes an error the pager can retry.
            MediatorResult.Error(e)
        }
    }

    private companion object {
        /** The limit of the Firestore query. */
        const val PAGE_SIZE = 20
    }
}
